/*
 * Asks for a six-character SMS code, turns it into a phone credential with a verification id
 * supplied by the caller, and signs in with Firebase Auth. onCreate binds the views, applies
 * localized text and wires the OK and Cancel buttons. OK checks only the length of the code,
 * starts the sign-in and closes at once. The outcome arrives later through the registered listener
 * as "success", "canceled", "invalid" or "failed". Cancel just closes.
 */
package app.v3.obc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import io.paperdb.Paper;

public class forgetPasswordDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "FORGOT_PASSWORD_DIALOG";
    private Button dialogSMSBtnOK, dialogSMSBtnCancel;
    private EditText dialogSMSVerifyCode;
    private final Context context;
    Resources languageRes;
    /**
     * Firebase Auth instance, fetched when the dialog object is constructed.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    private String language;
    private TextView dialogSMSTitle;
    private String verificationId;


    public interface onForgetPasswordProcess{
        void setForgetPasswordProcess(String process);
    }

    private onForgetPasswordProcess forgetPasswordProcess;

    public forgetPasswordDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        languageRes = LocaleHelper.setLocale(this.context, language).getResources();
    }

    /**
     * verificationId is used unchanged to build the credential in onClick, so it must come from
     * the phone verification step that sent the SMS.
     */
    public forgetPasswordDialog(@NonNull Context context, String language, String verificationId) {
        super(context);
        this.context = context;
        this.language = language;
        this.verificationId = verificationId;
    }

    public void setLanguage(String language){
        this.language = language;
    }

    public String getLanguage(){
        return language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_sms);

        ui_init();
        setLocale();
        setOnClickEvent();
    }

    private void setLocale(){
        // With no language set, "zh" is both stored under the "language" key of the Paper book and
        // used for this dialog.
        if(language == null){
            Paper.book().write("language", "zh");
            language = "zh";
        }
        Resources languageRes = LocaleHelper.setLocale(context, language).getResources();

        dialogSMSBtnOK.setText(languageRes.getText(R.string.str_btn_ok));
        dialogSMSVerifyCode.setHint(languageRes.getText(R.string.str_txt_dialog_sms_code));
        dialogSMSTitle.setText(languageRes.getText(R.string.str_txt_dialog_sms_title));
    }

    private void ui_init(){
        dialogSMSBtnOK = findViewById(R.id.dialogSMSBtnOK);
        dialogSMSBtnCancel = findViewById(R.id.dialogSMSBtnCancel);
        dialogSMSVerifyCode = findViewById(R.id.dialogSMSVerifyCode);
        dialogSMSTitle = findViewById(R.id.dialogSMSTitle);
    }

    private void setOnClickEvent(){
        dialogSMSBtnOK.setOnClickListener(this);
        dialogSMSBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.dialogSMSBtnOK){
            Context newContext = LocaleHelper.setLocale(context, language);

            String code = String.valueOf(dialogSMSVerifyCode.getText());
            // Only the length is checked, not that the characters are digits: "12345" shows the
            // toast and keeps the dialog open, while any six characters go to Firebase, which
            // judges the code.
            if(code.length() == 6) {
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                signInWithPhoneAuthCredential(credential);

                // Dismissed right after starting the sign-in; the result is reported
                // asynchronously through the listener.
                dismiss();
            }else{
                Toast.makeText(newContext, "Code should be 6 digits", Toast.LENGTH_SHORT).show();
            }
        }else if(v.getId() == R.id.dialogSMSBtnCancel){
            dismiss();
        }
    }

    // Sign in with Phone Authentication Credentials
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity)context, task -> {
                    if (task.isSuccessful()) {
                        forgetPasswordProcess.setForgetPasswordProcess("success");
                    }else if(task.isCanceled()){
                        forgetPasswordProcess.setForgetPasswordProcess("canceled");
                    }
                    else if(task.isComplete()){
                        // Sign in failed, display a message and update the UI
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        // An invalid credentials exception, such as a wrong code, maps to
                        // "invalid"; any other failure maps to "failed".
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            forgetPasswordProcess.setForgetPasswordProcess("invalid");
                        }else{
                            forgetPasswordProcess.setForgetPasswordProcess("failed");

                        }
                    }
                });
    }

    public void setForgetPasswordProcess(onForgetPasswordProcess forgetPasswordProcess){
        // Must be registered before the sign-in completes, since every branch of the completion
        // listener calls it.
        this.forgetPasswordProcess = forgetPasswordProcess;
    }
}
