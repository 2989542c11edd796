/*
 * Shows a two-field dialog for entering and confirming a new member password, with its texts
 * localized to the language passed in. On the confirm button the two entries are checked for being
 * non-empty and equal. A match posts the first entry with the member id through
 * UpdateMemberPassApi, and the JSON reply decides between a success and a failure toast. Outcomes
 * go to the listener registered with setUpdatePasswordStatus as "OK", "FAIL", "PWD-NOT-MATCHED" or
 * "PWD-EMPTY", so a listener must be registered before confirm is pressed. The dialog dismisses
 * itself after either button.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.v3.obc.R;
import app.v3.obc.api.UpdateMemberPassApi;
import app.v3.obc.helper.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class newPasswordDialog extends Dialog implements View.OnClickListener{

    /**
     * Kept for locale lookups and toasts; the dialog's own getContext() is not used for these.
     */
    private final Context context;
    private EditText newPasswordOne, newPasswordTwo;
    private TextView dialogNewPasswordTitle;
    private Button btnUpdateNewPassword, btnCancelUpdatePasswd;
    /**
     * language and member_id are only set by the three-argument constructor; the one-argument
     * constructor leaves both null.
     */
    private String language;
    private String member_id;

    private getUpdatePwdStatus setUpdateStatus;

    public newPasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    public newPasswordDialog(Context context, String language, String member_id) {
        super(context);
        this.context = context;
        this.language = language;
        this.member_id = member_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_password);
        ui_init();
        setLocale();
        setOnClickEvent();
    }

    /**
     * Builds a context for the chosen language so hints, title and button labels come from that
     * locale's string resources rather than the device default.
     */
    private void setLocale(){
        Context localeContext = LocaleHelper.setLocale(context, language);
        Resources resources;
        resources = localeContext.getResources();

        newPasswordOne.setHint(resources.getString(R.string.str_hint_forgetPassword_new_password));
        newPasswordTwo.setHint(resources.getString(R.string.str_hint_forgetPassword_confirm_new_password));

        dialogNewPasswordTitle.setText(resources.getString(R.string.str_txt_new_password_title));

        btnUpdateNewPassword.setText(resources.getString(R.string.str_btn_ok));
        btnCancelUpdatePasswd.setText(resources.getString(R.string.str_cancel));
    }

    private void ui_init(){
        newPasswordOne = findViewById(R.id.dialogUpdatePasswdOne);
        newPasswordTwo = findViewById(R.id.dialogUpdatePasswdTwo);
        dialogNewPasswordTitle = findViewById(R.id.dialogNewPasswordTitle);
        btnUpdateNewPassword = findViewById(R.id.btnConfirmUpdatePasswd);
        btnCancelUpdatePasswd = findViewById(R.id.btnCancelUpdatePasswd);
    }

    private void setOnClickEvent(){
        btnUpdateNewPassword.setOnClickListener(this);
        btnCancelUpdatePasswd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnConfirmUpdatePasswd){
            // Resolved again here so the toast messages use the same language as the dialog.
            Context localeContext = LocaleHelper.setLocale(context, language);
            Resources resources = localeContext.getResources();

            String pwd_one = String.valueOf(newPasswordOne.getText());
            String pwd_two = String.valueOf(newPasswordTwo.getText());

            // Whitespace-only entries count as non-empty; only zero-length text leads to
            // "PWD-EMPTY".
            if(!(pwd_two.isEmpty()) && !(pwd_one.isEmpty())){
                // Each string can contain the other only when they are equal; for example "abc"
                // and "abcd" fail because "abc" does not contain "abcd".
                if(pwd_two.contains(pwd_one) && pwd_one.contains(pwd_two)){
                    UpdateMemberPassApi updateMemberPassApi = new UpdateMemberPassApi(context, pwd_one, member_id);

                    // The callback receives the raw response text. A "status" of true reports "OK"
                    // and false reports "FAIL". A reply that is not valid JSON or lacks a boolean
                    // "status" shows only a toast, and no status is reported.
                    updateMemberPassApi.setUpdatePasswordResult(result -> {
                        try {
                            JSONObject json = new JSONObject(result);
                            if(json.getBoolean("status")){
                                Toast.makeText(context, resources.getString(R.string.success), Toast.LENGTH_LONG).show();
                                setUpdateStatus.updatePasswordStatus("OK");
                            } else {
                                Toast.makeText(context, resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                setUpdateStatus.updatePasswordStatus("FAIL");
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    });
                    // The request is started only after the callback is attached, so the result
                    // handler is in place before any reply.
                    updateMemberPassApi.post();

                } else {
                    setUpdateStatus.updatePasswordStatus("PWD-NOT-MATCHED");
                    Toast.makeText(context, resources.getString(R.string.str_txt_err_update_password_not_match), Toast.LENGTH_LONG).show();
                }

            } else {
                setUpdateStatus.updatePasswordStatus("PWD-EMPTY");
                Toast.makeText(context, resources.getString(R.string.str_txt_err_update_password_empty_blank), Toast.LENGTH_LONG).show();
            }

            // Reached on every confirm path, including validation failures, so the user must
            // reopen the dialog to try again.
            dismiss();
        } else if(view.getId() == R.id.btnCancelUpdatePasswd){
            dismiss();
        }
    }

    /**
     * Callback through which the dialog reports the outcome of a confirm press as a status string.
     */
    public interface getUpdatePwdStatus{
        void updatePasswordStatus(String status);
    }

    public void setUpdatePasswordStatus(getUpdatePwdStatus listener){
        this.setUpdateStatus = listener;
    }
}
