/*
 * Resets a forgotten password by phone. The user types a country code and a number, and Firebase
 * phone authentication is asked to verify that number. Depending on the callback, the user either
 * enters the SMS code in forgetPasswordDialog or goes straight to newPasswordDialog, and a
 * successful update returns to LoginActivity. onCreate sets up Firebase and App Check, then calls
 * init, ui_init, setLocale, setOnClickEvent and typeTextWatcher in that order, because the later
 * steps use the views found in ui_init. The fields context, language and languageRes are shared by
 * the click handler, the Firebase callbacks and the dialog handlers.
 */
package app.v3.obc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.v3.obc.dialog.forgetPasswordDialog;
import app.v3.obc.dialog.newPasswordDialog;
import app.v3.obc.helper.LocaleHelper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import io.paperdb.Paper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag used when logging verification failures.
     */
    private final String TAG = "FORGOT_PASSWORD_TAG";
    ProgressBar forgotProgressBar;
    private TextView appForgetPasswordTitle;
    private EditText appForgetPasswordPhoneNumber, appForgetPasswordDistrictCode;
    private Button btnRequestSMS;
    /**
     * Holds this activity, set in init, and used for toasts and dialogs, including those raised
     * from callbacks.
     */
    private Context context;
    /**
     * Language code read from Paper in setLocale and passed to LocaleHelper and to both dialogs.
     */
    private String language;
    /**
     * Localized Resources assigned in onClick just before each request, so every callback and
     * dialog handler that builds an error toast finds it set.
     */
    Resources languageRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);

        // Firebase is initialized before FirebaseAppCheck.getInstance, which works on the default
        // Firebase app.
        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        // Installs the Play Integrity provider so that later Firebase requests from this app carry
        // App Check tokens.
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());

        // init sets context and opens Paper, ui_init binds the views, setLocale writes text into
        // those views, and listeners are attached last.
        init();
        ui_init();
        setLocale();
        setOnClickEvent();
        typeTextWatcher();
    }

    private void init() {
        context = this;
        Paper.init(this);
    }

    private void ui_init() {
        appForgetPasswordPhoneNumber = findViewById(R.id.appForgetPasswordPhoneNumber);
        appForgetPasswordDistrictCode = findViewById(R.id.etCountryCode);
        appForgetPasswordTitle = findViewById(R.id.appForgetPasswordTitle);
        btnRequestSMS = findViewById(R.id.btnRequestSMS);
        forgotProgressBar = findViewById(R.id.forgotProgressBar);
    }

    //Bookshelf to handle the multi-language feature
    private void setLocale() {
        Paper.init(this);
        language = Paper.book().read("language");
        if (language == null) {
            Paper.book().write("language", "zh");
            language = "zh";
        }
        setLocaleUI(language);
    }

    //Set locale to update the language according to user tapped
    private void setLocaleUI(String language) {
        // LocaleHelper returns a Context whose resources use the chosen language, so the labels
        // come from it rather than from the activity's own resources.
        Context context = LocaleHelper.setLocale(this, language);
        Resources resources = context.getResources();
        btnRequestSMS.setText(resources.getText(R.string.str_btn_req_sms));
        appForgetPasswordTitle.setText(resources.getString(R.string.str_txt_forgetpassword));
        appForgetPasswordPhoneNumber.setHint(resources.getString(R.string.str_hint_signup_phone_number));
        appForgetPasswordDistrictCode.setHint(resources.getString(R.string.str_hint_signup_country_code));
    }

    /**
     * Moves the cursor from the country code field to the phone field once the code reaches two
     * characters.
     */
    private void typeTextWatcher() {
        appForgetPasswordDistrictCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //noinspection ConstantConditions
                appForgetPasswordDistrictCode.setEnabled(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires whenever the text length becomes exactly 2, whether by typing (e.g. "8"
                // then "6") or by deleting ("861" back to "86"). Focus moves to the phone field
                // and the keyboard is asked to show. afterTextChanged, which runs next, enables
                // the field again.
                if (s.length() == 2) {
                    appForgetPasswordDistrictCode.setEnabled(false);
                    appForgetPasswordDistrictCode.setClickable(true);
                    appForgetPasswordPhoneNumber.requestFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    //noinspection ConstantConditions
                    imm.showSoftInput(appForgetPasswordPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //noinspection ConstantConditions
                appForgetPasswordDistrictCode.setEnabled(true);
            }
        });
    }

    private void setOnClickEvent() {
        // The activity is the listener, and onClick tells views apart by id.
        btnRequestSMS.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.btnRequestSMS) {
            // Resources are rebuilt on each tap, so error toasts use the language that is current
            // when the request starts.
            Context context = LocaleHelper.setLocale(this, language);
            languageRes = context.getResources();

            // Builds an E.164-style string, e.g. code "86" and number "12345" give "+8612345".
            // Neither field is checked here, so with both empty the string is just "+".
            String code = "+" + appForgetPasswordDistrictCode.getText();
            String mobile_number = code + appForgetPasswordPhoneNumber.getText();

            forgotPasswordFirebase(mobile_number);
        }
    }

    private void forgotPasswordFirebase(@NonNull String member_id) {
        // The button is hidden while the request runs. Each of the three overridden callbacks
        // makes it visible again and hides the progress bar.
        btnRequestSMS.setVisibility(View.GONE);
        forgotProgressBar.setVisibility(View.VISIBLE);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                        // Called when Firebase verifies the number without the user typing a code,
                        // so the code dialog is skipped and the new password dialog opens
                        // directly.
                        showNewPasswordDialog(member_id);
                        btnRequestSMS.setVisibility(View.VISIBLE);
                        forgotProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        btnRequestSMS.setVisibility(View.VISIBLE);
                        forgotProgressBar.setVisibility(View.GONE);

                        Log.w(TAG, "onVerificationFailed", e);

                        // Known Firebase exception types map to localized messages. Any other type
                        // shows the exception's own message.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            // Invalid request
                            Toast.makeText(context, languageRes.getString(R.string.str_txt_err_sms_invalid_request), Toast.LENGTH_SHORT).show();
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            // Too many requests
                            Toast.makeText(context, languageRes.getString(R.string.str_txt_err_sms_too_many_attemps), Toast.LENGTH_SHORT).show();
                        } else if (e instanceof FirebaseAuthMissingActivityForRecaptchaException) {
                            // reCAPTCHA verification attempted with null Activity
                            Toast.makeText(context, languageRes.getString(R.string.str_txt_err_sms_send_recaptcha), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.d("sdvsdfv", e.toString());
                        }
                    }

                    @Override
                    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        btnRequestSMS.setVisibility(View.VISIBLE);
                        forgotProgressBar.setVisibility(View.GONE);
                        ShowForgotPasswordDialog(verificationId, member_id);
                    }
                };

        // Firebase waits up to 60 seconds for the code. setActivity also gives Firebase an
        // activity for a reCAPTCHA fallback.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(member_id)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout
                .setActivity(this)               // Activity for callback binding
                .setCallbacks(mCallbacks)        // OnVerificationStateChangedCallbacks
                .build();
        // Sets Firebase Auth's language to the app's locale before the SMS is requested.
        mAuth.useAppLanguage();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Shows the code-entry dialog. The status string it reports decides whether the flow continues
     * to the new password dialog or shows an error toast.
     */
    private void ShowForgotPasswordDialog(final String verificationId, final String memberId) {
        final forgetPasswordDialog pwd_dialog = new forgetPasswordDialog(context, language, verificationId);
        Window window = pwd_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        pwd_dialog.show();
        // Not cancelable, so back presses and outside taps don't close it and the dialog itself
        // must report a status.
        pwd_dialog.setCancelable(false);
        pwd_dialog.setForgetPasswordProcess(status -> {
            try {
                // Statuses are compared case-insensitively: "success" continues, "invalid" and
                // "canceled" get their own toasts, and anything else gets the generic failure
                // toast. A null status throws inside the try and is only printed.
                if (status.equalsIgnoreCase("success")) {
                    final newPasswordDialog newpwd_dialog = new newPasswordDialog(context, language, memberId);
                    Window newpwd_window = newpwd_dialog.getWindow();
                    if (newpwd_window != null) {
                        newpwd_window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    newpwd_dialog.show();
                    newpwd_dialog.setCancelable(false);

                    newpwd_dialog.setUpdatePasswordStatus(response -> {
                        // Matches any response containing "OK" as a substring. Only then is this
                        // screen closed and the login screen opened.
                        if (response.contains("OK")) {
                            finish();
                            startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
                        }
                    });
                } else if (status.equalsIgnoreCase("invalid")) {
                    Toast.makeText(context, languageRes.getString(R.string.str_txt_err_sms_code_not_same), Toast.LENGTH_LONG).show();
                } else if (status.equalsIgnoreCase("canceled")) {
                    Toast.makeText(context,languageRes.getString(R.string.str_txt_err_sms_code_canceled), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context,languageRes.getString(R.string.str_txt_err_sms_code_failed), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Used on the auto-verified path. getWindow is required non-null here and throws if it is
     * null, and the dialog keeps its default cancelable setting.
     */
    private void showNewPasswordDialog(String member_id) {
        final newPasswordDialog new_passworddialog = new newPasswordDialog(context, language, member_id);
        Objects.requireNonNull(new_passworddialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        new_passworddialog.show();
        new_passworddialog.setUpdatePasswordStatus(response -> {
            if (response.contains("OK")) {
                finish();
                startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
            }
        });

    }
}
