/*
 * Offers a choice between the DNA and CR_MAP assistant tools plus a return button, and tells a
 * registered listener which tool was picked. onCreate loads the layout, finds the four views, sets
 * their text for the chosen language, and wires the three buttons to this dialog's onClick. The
 * listener is registered through onActivateAssistant and has to be in place before either tool
 * button is pressed; the return button only closes the dialog and never calls the listener.
 */
package app.v3.obc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

public class betAssistantSettingDialog extends Dialog implements View.OnClickListener {
    private final String TAG = "TAG";
    /**
     * These two strings are the only values this class ever passes to onActivate.
     */
    private final String DNA = "DNA", CR_MAP = "CR_MAP";
    private Context context;
    private TextView assistantModeOptionTitle;
    private Button activateDNATool, activateCRMapTool, btnReturn;
    private String language;
    private setOnActivateAssistant activateAssistantTool;
    private Activity parentActivity;

    public betAssistantSettingDialog(Context context, Activity parentActivity, String language) {
        // The dialog is created on parentActivity, while context is kept only for building
        // localised resources in setLocale.
        super(parentActivity);
        this.context = context;
        this.language = language;
        this.parentActivity = parentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bet_assistant_option);
        ui_init();
        setLocale();
        setOnClickEvent();
    }

    private void ui_init() {
        activateDNATool = findViewById(R.id.activateDNATool);
        activateCRMapTool = findViewById(R.id.activateCRMapTool);
        btnReturn = findViewById(R.id.btnReturn);
        assistantModeOptionTitle = findViewById(R.id.assistantModeOptionTitle);
    }

    private void setLocale() {
        Context context = LocaleHelper.setLocale(this.context, this.language);
        Resources resources = context.getResources();
        activateDNATool.setText(resources.getString(R.string.str_btn_bet_assist_dna));
        activateCRMapTool.setText(resources.getString(R.string.str_btn_bet_assist_crmap));
        btnReturn.setText(resources.getString(R.string.str_btn_return));
        assistantModeOptionTitle.setText(resources.getString(R.string.str_txt_dialog_assistant_tool_title));
    }

    private void setOnClickEvent() {
        activateDNATool.setOnClickListener(this);
        activateCRMapTool.setOnClickListener(this);
        btnReturn.setOnClickListener(this);
    }

    public void onActivateAssistant(setOnActivateAssistant activateTool) {
        this.activateAssistantTool = activateTool;
    }

    @Override
    public void onClick(View v) {
        // Each tool button reports its choice before dismissing; a click from a view not listed
        // here does nothing.
        if (v.getId() == R.id.activateDNATool) {
            activateAssistantTool.onActivate(DNA);
            dismiss();
        } else if (v.getId() == R.id.activateCRMapTool) {
            activateAssistantTool.onActivate(CR_MAP);
            dismiss();
        } else if (v.getId() == R.id.btnReturn) {
            dismiss();
        }
    }

    public interface setOnActivateAssistant {
        void onActivate(String assistantName);
    }
}
