/*
 * Dialog that takes the SMS code the user types, combines it with the stored verification id into
 * a phone credential, and signs in to Firebase Auth with it. The dialog closes as soon as sign-in
 * starts. The outcome arrives later through the listener set with setSMSVerifyDialog, as one of
 * "success", "canceled", "invalid" or "failed". A code that is not exactly six characters long is
 * rejected with a toast, and the dialog stays open.
 */
package app.v3.obc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import io.paperdb.Paper;

public class smsDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "SMS_DIALOG_TAG";

    private Context context;

    private Button dialogSMSBtnCancel , dialogSMSBtnOK;
    private String language;

    private EditText iptSMS;

    /**
     * Id from the earlier phone verification step; paired with the typed code in getCredential.
     */
    private final String verificationId;
    private onSMSVerificationDialogOK smsVerificationStatus;
    private TextView dialogSMSTitle;
    Resources languageRes;

    /**
     * Shared FirebaseAuth instance, taken when the dialog object is constructed.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();

    public smsDialog(Context ctx, String lang, String vid){
        super(ctx);
        this.context = ctx;
        this.language = lang;

        // This is used to check SMS code that the user entered
        this.verificationId = vid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms);

        ui_init();
        setupLocale();
        setOnClickEvent();
    }

    private void ui_init(){
        iptSMS = findViewById(R.id.dialogSMSVerifyCode);
        dialogSMSBtnCancel = findViewById(R.id.dialogSMSBtnCancel);
        dialogSMSBtnOK = findViewById(R.id.dialogSMSBtnOK);
        dialogSMSTitle = findViewById(R.id.dialogSMSTitle);
    }

    private void setupLocale(){
        // A null language is saved as "zh" in the Paper book under "language" and in the field, so
        // the lookup in onClick uses it too.
        if(language == null){Paper.book().write("language","zh");this.language="zh";}
        Context newLocale = LocaleHelper.setLocale(context, language);
        Resources languageRes = newLocale.getResources();
        dialogSMSTitle.setText(languageRes.getText(R.string.str_txt_dialog_sms_title));
        dialogSMSBtnOK.setText(languageRes.getText(R.string.str_btn_ok));
        dialogSMSBtnCancel.setText(languageRes.getText(R.string.str_cancel));
        iptSMS.setHint(languageRes.getText(R.string.str_txt_dialog_sms_code));
    }

    private void setOnClickEvent(){
        dialogSMSBtnOK.setOnClickListener(this);
        dialogSMSBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialogSMSBtnOK) {
            Context newLocale = LocaleHelper.setLocale(context, language);
            languageRes = newLocale.getResources();

            String code = String.valueOf(iptSMS.getText());
            // Only the length is checked: "12345" shows the toast, while any six characters build
            // a credential and the dialog is dismissed at once, before Firebase answers.
            if (code.length() == 6) {
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
                signInWithPhoneAuthCredential(credential);
                dismiss();
            } else {
                Toast.makeText(newLocale, languageRes.getText(R.string.invalid), Toast.LENGTH_SHORT).show();
            }
        }else if(v.getId() == R.id.dialogSMSBtnCancel){
            dismiss();
        }
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener( (Activity) context ,new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user =  task.getResult().getUser();
                            // smsVerificationStatus is called without a null check, so
                            // setSMSVerifyDialog must be called before sign-in completes.
                            smsVerificationStatus.getSMSVerifyStatus("success");
                        } else {
                            if(task.isCanceled()){
                                smsVerificationStatus.getSMSVerifyStatus("canceled");
                            }else if(task.isComplete()){
                                // Credential errors are reported as "invalid"; every other failure
                                // is reported as "failed".
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    smsVerificationStatus.getSMSVerifyStatus("invalid");
                                } else {
                                   smsVerificationStatus.getSMSVerifyStatus("failed");
                                }
                            }
                        }
                    }
                });
    }
    public void setSMSVerifyDialog(onSMSVerificationDialogOK ver){
        this.smsVerificationStatus = ver;
    }

    /**
     * SMS verification status : GET THE STATUS OF CURRENT SMS VERIFY STATE BY THE USER INPUT
     */
    public interface onSMSVerificationDialogOK{
       /**
        * Receives one of the four status strings from signInWithPhoneAuthCredential.
        */
       void getSMSVerifyStatus(String status);
    }
}
