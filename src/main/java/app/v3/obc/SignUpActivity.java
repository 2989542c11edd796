/*
 * Collects sign-up details, checks them locally, confirms the phone number by SMS through Firebase
 * phone auth, then posts the registration through SignUpApi and opens LoginActivity when the
 * server accepts it. onCreate sets up Firebase and App Check, binds the views and applies the
 * saved language before attaching click and text listeners, because those listeners use the bound
 * views. onClick copies the form into the signUp* fields, and signUpUser later sends those fields,
 * so the posted values are the ones present when the button was tapped. Firebase either verifies
 * the number by itself or sends a code that smsDialog collects and reports back as a string; both
 * paths end in signUpUser. Errors appear in the shared rejectOkDialog or as toasts.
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

import app.v3.obc.api.SignUpApi;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.dialog.smsDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

  private final String TAG = "SIGNUP_TAG";
  /**
   * Set by setLocaleUI; the Firebase callbacks, the SMS dialog handler and the server-response
   * handler read their localized strings from it.
   */
  Resources languageRes;
  ProgressBar progressBar;
  private Context context;
  private String language;
  private TextView appSignUpTitle;
  private EditText appSignUpDistrictCode, appSignUpPhoneNumber, appSignUpMemberName,
          appSignUpMemberPassword, appSignUpMemberConfirmPassword, appSignUpFriendShareCode;
  private Button btnAppSignUp;
  /**
   * Created again on every sign-up tap in onClick and reused by signUpUser for server errors, so
   * signUpUser must only run after at least one onClick, which both verification paths ensure.
   */
  okDialog rejectOkDialog;
  String signUpDistrictCode, signUpPhoneNumber, signUpMemberName, signUpMemberPassword,
          signUpMemberConfirmPassword, signUpFriendShareCode;
  /**
   * Filled in by onCodeSent; the verification id is handed to smsDialog.
   */
  private String mVerificationId;
  private PhoneAuthProvider.ForceResendingToken mResendToken;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signup);

    // The default FirebaseApp and its Play Integrity App Check provider are set up here, before
    // signupSMSFirebase can send any phone-auth request.
    FirebaseApp.initializeApp(SignUpActivity.this);
    FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
    firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance());
    // onCreate already runs on the UI thread, so runOnUiThread executes this block at once; the
    // views are therefore bound before onClickEvent and EditTextWatcherEvent use them, which would
    // otherwise throw NullPointerException.
    runOnUiThread(() -> {
      init();
      ui_init();
      setLocale();
    });
    onClickEvent();
    EditTextWatcherEvent();
  }

  private void init() {
    context = SignUpActivity.this;
    // Paper must be initialized before Paper.book() is read in setLocale.
    Paper.init(this);
  }

  private void ui_init() {
    appSignUpTitle = findViewById(R.id.appSignUpTitle);
    appSignUpDistrictCode = findViewById(R.id.appSignUpDistrictCode);
    appSignUpPhoneNumber = findViewById(R.id.appSignUpPhoneNumber);
    appSignUpMemberName = findViewById(R.id.appSignUpMemberName);
    appSignUpMemberPassword = findViewById(R.id.appSignUpMemberPassword);
    appSignUpMemberConfirmPassword = findViewById(R.id.appSignUpMemberConfirmPassword);
    appSignUpFriendShareCode = findViewById(R.id.appSignUpMemberShareCode);

    btnAppSignUp = findViewById(R.id.btnAppSignUp);

    progressBar = findViewById(R.id.progressBar);
  }

  /*For changing languages in all app*/
  private void setLocale() {

    Paper.init(this);
    this.language = Paper.book().read("language");

    // With no saved choice, "zh" is stored so that later screens reading the same key get the same
    // default.
    if (this.language == null) {
      Paper.book().write("language", "zh");
      this.language = "zh";

    }
    setLocaleUI(this.language);
  }

  private void setLocaleUI(String language) {
    // The returned resources are kept in the field so that later messages use the chosen language
    // rather than the device locale.
    Resources languageRes = LocaleHelper.setLocale(this, language).getResources();
    this.languageRes = languageRes;
    appSignUpTitle.setText(languageRes.getText(R.string.str_txt_dialog_signup_title));
    appSignUpDistrictCode.setHint(languageRes.getText(R.string.str_hint_signup_country_code));
    appSignUpPhoneNumber.setHint(languageRes.getText(R.string.str_hint_signup_phone_number));
    appSignUpMemberName.setHint(languageRes.getText(R.string.str_hint_signup_member_name));
    appSignUpMemberPassword.setHint(languageRes.getText(R.string.str_hint_signup_member_password));
    appSignUpMemberConfirmPassword.setHint(
            languageRes.getText(R.string.str_hint_signup_member_confirm_password));
    appSignUpFriendShareCode.setHint(languageRes.getText(R.string.str_hint_signup_member_share_code));
    btnAppSignUp.setText(languageRes.getText(R.string.str_txt_signup));
  }

  /**
   * Auto-advances from the district code to the phone number: typing "8" and then "6" makes the
   * length 2, which moves focus to the phone field and asks for the soft keyboard. The field is
   * disabled inside onTextChanged and enabled again in afterTextChanged.
   */
  private void EditTextWatcherEvent() {
    appSignUpDistrictCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        appSignUpDistrictCode.setEnabled(true);
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only an exact length of 2 triggers the jump; pasting "886" in one step gives length 3
        // and does not.
        if (charSequence.length() == 2) {
          appSignUpDistrictCode.setEnabled(false);
          appSignUpDistrictCode.setClickable(true);
          appSignUpPhoneNumber.requestFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(appSignUpPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        appSignUpDistrictCode.setEnabled(true);
      }
    });

  }

  private void onClickEvent() {
    btnAppSignUp.setOnClickListener(this);
    appSignUpDistrictCode.setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btnAppSignUp) {
      // Localized resources are rebuilt for this tap's messages; the local variable shadows the
      // field.
      Resources languageRes = LocaleHelper.setLocale(this, language).getResources();
      rejectOkDialog = new okDialog(context, language);
      rejectOkDialog.setCancelable(false);
      Window signupWindow = rejectOkDialog.getWindow();
      if (signupWindow != null)
        signupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // Because of the "+" prefix, the length check below needs at least two typed digits: empty
      // input gives "+" (length 1), "8" gives "+8" (2, rejected) and "86" gives "+86" (3,
      // accepted).
      signUpDistrictCode = "+" + appSignUpDistrictCode.getText();
      signUpPhoneNumber = String.valueOf(appSignUpPhoneNumber.getText());
      signUpMemberName = String.valueOf(appSignUpMemberName.getText());
      signUpMemberPassword = String.valueOf(appSignUpMemberPassword.getText());
      signUpMemberConfirmPassword = String.valueOf(appSignUpMemberConfirmPassword.getText());
      signUpFriendShareCode = String.valueOf(appSignUpFriendShareCode.getText());

      // Phone number and name need at least 3 characters and both passwords at least 6; the share
      // code is not checked here.
      if (signUpDistrictCode.length() > 2
              && signUpPhoneNumber.length() > 2
              && signUpMemberName.length() > 2
              && signUpMemberPassword.length() > 5
              && signUpMemberConfirmPassword.length() > 5) {

        /*checking password*/
        if (!signUpMemberPassword.equals(signUpMemberConfirmPassword)) {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_password_not_same));
          rejectOkDialog.show();
          return;
        }

        // The country code and number are joined with no separator, for example "+86" and
        // "1234567" give "+861234567".
        signupSMSFirebase(signUpDistrictCode + signUpPhoneNumber);
      } else {
        // Only the first failing field, in form order, is reported. A too-short confirm password
        // gets the same message as a too-short password.
        if (signUpDistrictCode.length() <= 2) {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_empty_district_code));
        } else if (signUpPhoneNumber.length() <= 2) {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_empty_phone_number));
        } else if (signUpMemberName.length() <= 2) {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_empty_member_name));
        } else if (signUpMemberPassword.length() <= 5) {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_empty_password));
        } else {
          rejectOkDialog.setDialogMessage(
                  languageRes.getString(R.string.str_txt_err_signup_empty_password));
        }

        rejectOkDialog.show();
      }

    } else if (v.getId() == R.id.appSignUpDistrictCode) {
      // Tapping the district-code field makes it editable again.
      appSignUpDistrictCode.setEnabled(true);
    }
  }

  private void signupSMSFirebase(String fullPhone) {
    // The button stays hidden until a Firebase callback puts it back, so a second verification
    // request cannot be started meanwhile.
    progressBar.setVisibility(View.VISIBLE);
    btnAppSignUp.setVisibility(View.GONE);
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.
            OnVerificationStateChangedCallbacks() {

      // Firebase can verify the number without the user typing a code; this path goes straight to
      // signUpUser, which keeps the progress bar showing.
      @Override
      public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
        Toast.makeText(SignUpActivity.this.context,
                SignUpActivity.this.languageRes.getString(R.string.otp_verify_approved),
                Toast.LENGTH_SHORT).show();
        signUpUser();
      }

      @Override
      public void onVerificationFailed(@NonNull FirebaseException e) {
        progressBar.setVisibility(View.GONE);
        btnAppSignUp.setVisibility(View.VISIBLE);
        Log.w(TAG, "onVerificationFailed", e);
        // Known Firebase failures map to localized toasts; any other exception shows its raw
        // message.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
          Toast.makeText(SignUpActivity.this.context,
                  SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_invalid_request),
                  Toast.LENGTH_SHORT).show();
        } else if (e instanceof FirebaseTooManyRequestsException) {
          Toast.makeText(SignUpActivity.this.context,
                  SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_too_many_attemps),
                  Toast.LENGTH_SHORT).show();
        } else if (e instanceof FirebaseAuthMissingActivityForRecaptchaException) {
          Toast.makeText(SignUpActivity.this.context,
                  SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_send_recaptcha),
                  Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(SignUpActivity.this.context,
                  e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onCodeSent(@NonNull String verificationId,
                             @NonNull PhoneAuthProvider.ForceResendingToken token) {
        // Putting the button back here lets the user start again if the code dialog is dismissed.
        mVerificationId = verificationId;
        mResendToken = token;
        progressBar.setVisibility(View.GONE);
        btnAppSignUp.setVisibility(View.VISIBLE);
        showVerifyPhoneDialog(mVerificationId);
      }
    };


    // Firebase waits up to 60 seconds for automatic code retrieval before relying on manual entry.
    PhoneAuthOptions options =
            PhoneAuthOptions.newBuilder(mAuth)
                    .setPhoneNumber(fullPhone)       // Phone number to verify
                    .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                    .setActivity(this)                 // Activity (for callback binding)
                    .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                    .build();
    // Makes Firebase send the SMS in the app's current locale.
    mAuth.useAppLanguage();

    // Returns immediately; the outcome arrives later through mCallbacks.
    PhoneAuthProvider.verifyPhoneNumber(options);
  }

  /**
   * smsDialog receives the verification id and reports "success", "invalid", "canceled" or
   * anything else, compared without regard to case; only "success" continues to signUpUser.
   */
  private void showVerifyPhoneDialog(String verificationId) {
    smsDialog sendDialog;
    sendDialog = new smsDialog(context, language, verificationId);
    Objects.requireNonNull(sendDialog.getWindow())
            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    sendDialog.show();
    sendDialog.setCancelable(false);
    sendDialog.setSMSVerifyDialog(message -> {
      if (message.equalsIgnoreCase("success")) {
        signUpUser();
      } else if (message.equalsIgnoreCase("invalid")) {
        Toast.makeText(context,
                SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_code_not_same),
                Toast.LENGTH_LONG).show();
      } else if (message.equalsIgnoreCase("canceled")) {
        Toast.makeText(context,
                SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_code_canceled),
                Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(context,
                SignUpActivity.this.languageRes.getString(R.string.str_txt_err_sms_code_failed),
                Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Posts the values captured by the last onClick together with the current language, then reacts
   * to the server's JSON reply.
   */
  public void signUpUser() {
    progressBar.setVisibility(View.VISIBLE);
    btnAppSignUp.setVisibility(View.GONE);
    SignUpApi signUpApi = new SignUpApi(
            SignUpActivity.this.context,
            signUpDistrictCode,
            signUpPhoneNumber,
            signUpMemberName,
            signUpMemberPassword,
            signUpMemberConfirmPassword,
            signUpFriendShareCode,
            language
    );
    // UI changes in this handler go through runOnUiThread.
    signUpApi.setSignUpProcess(response -> {
      runOnUiThread(() -> {
        progressBar.setVisibility(View.GONE);
        btnAppSignUp.setVisibility(View.VISIBLE);
      });
      try {
        JSONObject jsonObject = new JSONObject(response);
        // getString turns a boolean into text, so both true and "true" pass the substring test.
        if (jsonObject.getString("status").contains("true")) {

          Intent intent = new Intent(SignUpActivity.this.context, LoginActivity.class);
          startActivity(intent);
          finish();
          return;

        } else {
          // Known error codes are matched by substring in this order, and the first match wins;
          // any other message is shown unchanged.
          String message = jsonObject.getString("message");

          if (message.contains("signup-already")) {
            rejectOkDialog.setDialogMessage(
                    languageRes.getString(R.string.str_txt_err_signup_already_exist));
            runOnUiThread(() -> rejectOkDialog.show());
            return;
          } else if (message.contains("signup-empty-request")) {
            rejectOkDialog.setDialogMessage(
                    languageRes.getString(R.string.str_txt_err_signup_empty_blanks));
            runOnUiThread(() -> rejectOkDialog.show());
            return;
          } else if (message.contains("share-code-invalid")) {
            rejectOkDialog.setDialogMessage(
                    languageRes.getString(R.string.invalid_share_code));
            runOnUiThread(() -> rejectOkDialog.show());
            return;
          } else if (message.contains("SER_ERR")) {
            rejectOkDialog.setDialogMessage(
                    languageRes.getString(R.string.str_txt_err_server_fatal));
            runOnUiThread(() -> rejectOkDialog.show());
            return;
          } else {
            rejectOkDialog.setDialogMessage(
                    message);
            runOnUiThread(() -> {
              rejectOkDialog.show();
            });
            return;
          }
        }
      } catch (JSONException e) {
        // If the reply is not JSON, any text containing "SER_ERR" gives the localized server
        // error; otherwise the parser's own message is shown.
        rejectOkDialog.setDialogMessage(response.contains("SER_ERR")
                ? languageRes.getString(R.string.str_txt_err_server_fatal) : e.getMessage());
        runOnUiThread(() -> {
          rejectOkDialog.show();
        });
      }
    });
    signUpApi.post();
  }
}
