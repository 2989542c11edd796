/*
 * Offers two CR map methods and reports the tapped one to a registered callback as "C" or "R",
 * then closes itself. onCreate inflates the layout, looks up the two buttons and routes both taps
 * to onClick.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.v3.obc.R;

public class crDisplayDialog extends Dialog implements View.OnClickListener {
    private final String TAG = "TAG";
    private final Context context;
    //C map
    private final String cMap = "C";
    private final String rMap = "R";

    private Button crMapOption_C, crMapOption_R;

    //設定傳遞interface
    public interface onSetCRMethodology{
        void setCRMethod(String method);
    }

    private onSetCRMethodology crMethodology;

    public crDisplayDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cr_display);

        ui_init();

        setOnClickEvent();
    }

    private void ui_init(){
        crMapOption_R = findViewById(R.id.crMapOption_R);
        crMapOption_C = findViewById(R.id.crMapOption_C);
    }

    private void setOnClickEvent(){
        crMapOption_C.setOnClickListener(this);
        crMapOption_R.setOnClickListener(this);
    }

    public void onCRMethodology(onSetCRMethodology crMethodology){
        // Must be called before either button is tapped, since onClick invokes this listener
        // directly.
        this.crMethodology = crMethodology;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.crMapOption_C){
            // The callback runs before dismiss, so the caller receives the choice while the dialog
            // is still showing.
            crMethodology.setCRMethod(cMap);
            dismiss();
        }else if(v.getId() == R.id.crMapOption_R){
            crMethodology.setCRMethod(rMap);
            dismiss();
        }
    }
}
