/*
 * Shows a message dialog with a localized title and a single OK button that closes it. The message
 * and language can come from the constructors or the setters, but both are read in onCreate, so
 * the setters take effect only if called before the dialog is first shown. When no language was
 * given, it falls back to "zh" and also stores that choice in the Paper book under "language".
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.v3.obc.R;
import app.v3.obc.constant.ConstantList;
import app.v3.obc.helper.LocaleHelper;

import io.paperdb.Paper;

public class okDialog extends Dialog implements View.OnClickListener{

    /**
     * Used only to resolve localized resources in setupLocale.
     */
    private Context context;
    private String dialogMessage;
    private String language;
    private TextView dialogOkTitle, dialogOkMessage;
    private Button dialogOkBtnOK;
    private final String TAG = ConstantList.TAG;

    public okDialog(Context context) {
        super(context);
        this.context = context;
    }

    public okDialog(Context context, String language){
        super(context);
        this.context = context;
        this.language = language;
    }

    public okDialog(Context context, String language, String message){
        super(context);
        this.context = context;
        this.language = language;
        this.dialogMessage = message;
    }

    public void setDialogMessage(String message){
        this.dialogMessage = message;
    }

    public void setDialogLocale(String lang){
        this.language = lang;
    }

    public String getDialogMessage(){
        return dialogMessage;
    }

    public String getDialogLocale(){
        return language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ui_init must run first because every later step writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok);
        ui_init();
        init();
        setupLocale();
        setDialogMessage();
        onClickEvent();
    }

    private void ui_init(){
        dialogOkTitle = findViewById(R.id.dialogOkTitle);
        dialogOkMessage = findViewById(R.id.dialogOkMessage);
        dialogOkBtnOK = findViewById(R.id.dialogOkBtnOK);
    }

    private void init(){
        dialogOkMessage.setText(getDialogMessage());
    }

    private void setupLocale(){
        // The fallback is persisted, not just applied, so other readers of the "language" key in
        // Paper see "zh" afterwards.
        if(language == null){
            Paper.book().write("language", "zh");
            language = "zh";
        }
        Context localeContext = LocaleHelper.setLocale(context, language);
        Resources resources = localeContext.getResources();

        dialogOkTitle.setText(resources.getText(R.string.str_txt_dialog_ok_title));
        dialogOkBtnOK.setText(resources.getText(R.string.str_btn_ok));

    }

    /**
     * Private no-argument overload. The public setDialogMessage(String) only stores the text,
     * while this method copies the stored text into the view; a null message leaves the view
     * empty.
     */
    private void setDialogMessage(){
        dialogOkMessage.setText(dialogMessage);
    }

    private void onClickEvent(){
        dialogOkBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The OK button is the only view given this listener, so in practice any click here closes
        // the dialog.
        if(view.getId() == R.id.dialogOkBtnOK){
            dismiss();
        }
    }
}
