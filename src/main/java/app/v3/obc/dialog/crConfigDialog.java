/*
 * Collects three independent choices for a CR map and hands them to a registered callback: a mode
 * (BASIC, SAFE or EXTREME), a baseline (F1 or F2) and a genesis (C_MAP or R_MAP). onCreate
 * inflates the layout, resets the three choices to UNDEFINED, binds the views, applies localized
 * labels and wires every button to onClick. Each group behaves like a radio group: onClick
 * highlights the tapped button, restores its siblings and records the value. OK forwards the
 * values only when none is still UNDEFINED; Return clears everything and closes.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

public class crConfigDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "TAG";
    private Context context;
    private Button crMapModeBASIC, crMapModeSafe, crMapModeExtreme, btnReturn, btnOK, crMapF1Baseline, crMapF2Baseline, displayOptionPredict_R, displayOptionPredict_C;
    private TextView crMapModeTitle, crMapConfigDialogTitle, crMapBaselineTitle;
    /**
     * Sentinel for a choice not yet made; OK refuses to proceed while baseline, mode or genesis
     * still holds it.
     */
    private final String UNDEFINED = "UNDEFINED";
    private String baseline;
    private String mode;
    private String genesis;
    private String language;

    private String MODE_BASIC = "BASIC";
    private String MODE_SAFE = "SAFE";
    private String MODE_EXTREME = "EXTREME";
    private final String BASELINE_F1 = "F1";
    private final String BASELINE_F2 = "F2";
    private final String C_MAP = "C_MAP";
    private final String R_MAP = "R_MAP";

    //設定CR-map條件之介面
    private onSetCRMapConfig setCRMapConfigure;

    /**
     * Callback receiving the three confirmed values in the order baseline, mode, genesis, e.g.
     * ("F1", "SAFE", "C_MAP").
     */
    public interface onSetCRMapConfig{
        void crMapConfig(String baseline, String mode, String genesis);
    }

    public crConfigDialog(@NonNull Context context, String language) {
        super(context);
        this.context = context;
        this.language = language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_crmap_config);

        // init resets the choice fields each time onCreate runs. ui_init must come before
        // setLocale and setOnClickEvent, because both of those dereference the views it looks up.
        init();
        ui_init();
        setLocale();
        setOnClickEvent();
    }

    private void init(){
        baseline = UNDEFINED;
        mode = UNDEFINED;
        genesis = UNDEFINED;
    }

    private void ui_init(){
        crMapModeBASIC = findViewById(R.id.crMapModeBASIC);
        crMapModeSafe = findViewById(R.id.crMapModeSafe);
        crMapModeExtreme = findViewById(R.id.crMapModeExtreme);

        crMapF1Baseline = findViewById(R.id.crMapF1Baseline);
        crMapF2Baseline = findViewById(R.id.crMapF2Baseline);

        crMapModeTitle = findViewById(R.id.crMapModeTitle);
        crMapConfigDialogTitle = findViewById(R.id.crMapConfigDialogTitle);
        crMapBaselineTitle = findViewById(R.id.crMapBaselineTitle);

        displayOptionPredict_R = findViewById(R.id.displayOptionPredict_R);
        displayOptionPredict_C = findViewById(R.id.displayOptionPredict_C);

        btnOK = findViewById(R.id.btnOK);
        btnReturn = findViewById(R.id.btnReturn);
    }

    private void setLocale(){
        // Labels come from resources of a context reconfigured for the dialog's language, so they
        // follow that language rather than the device default; the two genesis buttons are not
        // relabeled here and keep their layout text.
        Resources res = LocaleHelper.setLocale(context, language).getResources();

        crMapConfigDialogTitle.setText(res.getString(R.string.str_cr_map_config_title));
        crMapModeTitle.setText(res.getString(R.string.str_cr_map_mode_opts_title));
        crMapBaselineTitle.setText(res.getString(R.string.str_cr_map_baseline_opts_title));
        crMapModeBASIC.setText(res.getString(R.string.str_cr_map_btn_basic));
        crMapModeSafe.setText(res.getString(R.string.str_cr_map_btn_safe));
        crMapModeExtreme.setText(res.getString(R.string.str_cr_map_btn_extreme));
        crMapF1Baseline.setText(res.getString(R.string.str_cr_map_f1_baseline));
        crMapF2Baseline.setText(res.getString(R.string.str_cr_map_f2_baseline));
        btnOK.setText(res.getString(R.string.str_btn_ok));
        btnReturn.setText(res.getString(R.string.str_btn_return));
    }

    private void setOnClickEvent(){
        crMapModeBASIC.setOnClickListener(this);
        crMapModeSafe.setOnClickListener(this);
        crMapModeExtreme.setOnClickListener(this);

        crMapF1Baseline.setOnClickListener(this);
        crMapF2Baseline.setOnClickListener(this);

        btnOK.setOnClickListener(this);
        btnReturn.setOnClickListener(this);

        displayOptionPredict_C.setOnClickListener(this);
        displayOptionPredict_R.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //判斷點選事件
        if(v.getId() == R.id.crMapModeBASIC){
            // In each group one button gets the selected background and its siblings the plain
            // one, so a later tap in the same group replaces the earlier choice; e.g. BASIC then
            // EXTREME leaves mode = EXTREME with only EXTREME highlighted.
            selectedBtn(crMapModeBASIC);
            unSelectedBtn(crMapModeExtreme);
            unSelectedBtn(crMapModeSafe);
            mode = MODE_BASIC;
        }else if(v.getId() == R.id.crMapModeSafe){
            selectedBtn(crMapModeSafe);
            unSelectedBtn(crMapModeExtreme);
            unSelectedBtn(crMapModeBASIC);
            mode = MODE_SAFE;
        }else if(v.getId() == R.id.crMapModeExtreme){
            selectedBtn(crMapModeExtreme);
            unSelectedBtn(crMapModeSafe);
            unSelectedBtn(crMapModeBASIC);
            mode = MODE_EXTREME;
        }else if(v.getId() == R.id.crMapF1Baseline){
            selectedBtn(crMapF1Baseline);
            unSelectedBtn(crMapF2Baseline);
            baseline = BASELINE_F1;
        }else if(v.getId() == R.id.crMapF2Baseline){
            selectedBtn(crMapF2Baseline);
            unSelectedBtn(crMapF1Baseline);
            baseline = BASELINE_F2;
        }else if(v.getId() == R.id.displayOptionPredict_C){
            selectedBtn(displayOptionPredict_C);
            unSelectedBtn(displayOptionPredict_R);
            genesis = C_MAP;
        }else if(v.getId() == R.id.displayOptionPredict_R){
            selectedBtn(displayOptionPredict_R);
            unSelectedBtn(displayOptionPredict_C);
            genesis = R_MAP;
        }else if(v.getId() == R.id.btnOK){
            //再加以判斷是否為undefined，若parameter有其中一個還是undefined時，顯示toast
            if( (!baseline.contains(UNDEFINED)) && (!mode.contains(UNDEFINED)) && (!genesis.contains(UNDEFINED)) ){
                // Reached only when all three are set, e.g. F2, BASIC, R_MAP; the callback fires
                // before dismiss.
                setCRMapConfigure.crMapConfig(baseline, mode, genesis);
                dismiss();
            }else{
                // Only the first missing choice is reported, checked in the order baseline, mode,
                // genesis: with only SAFE chosen, the user sees the baseline message and the
                // dialog stays open.
                if(baseline.contains(UNDEFINED)){
                    Toast.makeText(context, "Baseline did not choose!", Toast.LENGTH_SHORT).show();
                    return;
                }else if(mode.contains(UNDEFINED)){
                    Toast.makeText(context, "Mode did not choose!", Toast.LENGTH_SHORT).show();
                    return;
                }else if(genesis.contains(UNDEFINED)){
                    Toast.makeText(context, "Genesis did not choose!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }else if(v.getId() == R.id.btnReturn){
            // Clears both highlights and stored values before closing, so a later show of the same
            // instance, which does not run onCreate again, starts from a blank selection.
            unSelectedBtn(crMapF1Baseline);
            unSelectedBtn(crMapF2Baseline);
            unSelectedBtn(crMapModeBASIC);
            unSelectedBtn(crMapModeSafe);
            unSelectedBtn(crMapModeExtreme);

            unSelectedBtn(displayOptionPredict_C);
            unSelectedBtn(displayOptionPredict_R);

            baseline = UNDEFINED;
            mode = UNDEFINED;
            genesis = UNDEFINED;

            dismiss();
        }
    }

    //建立一個interface與CRmap進行溝通
    public void crMapSetting(onSetCRMapConfig setCRMapConfigure){
        // Stores the listener that OK notifies; it must be set before OK is tapped with all three
        // choices made, and a later call replaces the earlier one.
        this.setCRMapConfigure = setCRMapConfigure;
    }

    private void selectedBtn(Button btn){
        // Selected and unselected states differ only in background drawable; both keep white text.
        btn.setBackground(ContextCompat.getDrawable(context, R.drawable.generic_btn_selected));
        btn.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void unSelectedBtn(Button btn){
        btn.setBackground(ContextCompat.getDrawable(context, R.drawable.generic_btn));
        btn.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
}
