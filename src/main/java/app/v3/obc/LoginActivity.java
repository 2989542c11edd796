/*
 * Signs a member in and routes to the other account screens. The member id and password are read
 * from the form and sent through LoginApi. If the JSON response has a status containing "true",
 * the login flag, member id and session id are saved to preferences and ProfileActivity opens;
 * otherwise the server message appears in okDialog. Taps also lead to sign-up, to password
 * recovery, or to a language dialog whose choice is stored in Paper and relabels the views.
 * onCreate sets up Firebase App Check, the notification permission request and a process-wide
 * crash handler, then binds views in init before attaching click listeners.
 */
package app.v3.obc;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.v3.obc.api.LoginApi;
import app.v3.obc.constant.ConstantList;
import app.v3.obc.dialog.multiLanguageDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.util.Utilities;
import app.v3.obc.util.Utils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory;

import io.paperdb.Paper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText appMemberId, appMemberPassword;
    private Button btnAppLogin;
    private TextView appForgetPassword, appSignUp;
    private Context context;
    private ImageView appLanguage;
    /**
     * Language code read from Paper in init and replaced when the user picks another language in
     * the dialog.
     */
    private String language;
    /**
     * Resources for the current language, refreshed by every setLocaleUI call.
     */
    Resources languageRes;
    ProgressBar loginProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        FirebaseApp.initializeApp(this);

        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
        // Installs the App Check debug provider factory for later Firebase requests.
        firebaseAppCheck.installAppCheckProviderFactory(
                DebugAppCheckProviderFactory.getInstance());

        Utils.subNotiTopics(this);
        // Runs before init because it only shows system or alert dialogs and doesn't touch the
        // form views.
        permissions();

        //Catch uncaught exception
        Thread.setDefaultUncaughtExceptionHandler((paramThread, paramThrowable) -> {
            Intent intent = new Intent(LoginActivity.this,
                    uncaughtActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            System.exit(1); // kill off the crashed app
        });
        // onCreate already runs on the UI thread, so runOnUiThread calls init at once and the
        // views are bound before onClickEvent uses them.
        runOnUiThread(this::init);
        onClickEvent();
    }

    private void init() {
        context = this;

        //Bookshelf to handle the multi-language feature
        Paper.init(this);
        language = Paper.book().read("language");
        // On first run the default "zh" is stored, so other screens read the same value.
        if (language == null) {
            Paper.book().write("language", "zh");
            language = "zh";
        }

        appMemberId = findViewById(R.id.appMemberId);
        appMemberPassword = findViewById(R.id.appMemberPassword);
        btnAppLogin = findViewById(R.id.btnAppLogin);
        appForgetPassword = findViewById(R.id.appForgetPassword);
        appSignUp = findViewById(R.id.appSignUp);
        appLanguage = findViewById(R.id.appLanguage);
        loginProgressBar = findViewById(R.id.loginProgressBar);
        setLocaleUI(language);
    }

    //Setting locale to update the language according to user tapped
    private void setLocaleUI(String langStr) {
        // The labels come from a Context localized to langStr, and its Resources are kept in
        // languageRes for later lookups.
        Context context = LocaleHelper.setLocale(this, langStr);
        languageRes = context.getResources();
        appMemberId.setHint(languageRes.getText(R.string.str_hint_member_id));
        appMemberPassword.setHint(languageRes.getText(R.string.str_hint_member_password));
        btnAppLogin.setText(languageRes.getText(R.string.str_btn_login));
        appForgetPassword.setText(languageRes.getText(R.string.str_txt_forgetpassword));
        appSignUp.setText(languageRes.getText(R.string.str_txt_signup));
    }

    private void onClickEvent() {
        btnAppLogin.setOnClickListener(this);
        appSignUp.setOnClickListener(this);
        appForgetPassword.setOnClickListener(this);
        appLanguage.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.btnAppLogin) {
            loginUser();
        } else if (v.getId() == R.id.appSignUp) {
            startActivity(new Intent(this, SignUpActivity.class));
        } else if (v.getId() == R.id.appForgetPassword) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (v.getId() == R.id.appLanguage) {
            //Creating dialog for language selection
            final multiLanguageDialog language_dialog = new multiLanguageDialog(context, language);
            Window window = language_dialog.getWindow();
            //Transparent custom layout background dialog
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            //Showing language selection dialog
            language_dialog.show();

            // Sizes the language dialog to 85% of the screen in each direction, e.g. 1080×2340
            // pixels gives 918×1989. This happens after show so the window already has its
            // attributes to copy.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes keeps every field except the width and height changed
            // below.
            windowLayoutParams.copyFrom(language_dialog.getWindow().getAttributes());
            windowLayoutParams.width = (int) (width * 0.85f);
            windowLayoutParams.height = (int) (height * 0.85f);

            language_dialog.getWindow().setAttributes(windowLayoutParams);

            //Setting language to the callback function of multiLanguageDialog
            language_dialog.setOnSelectedLanguage(language_selected -> {
                // The choice is written to Paper and read back, so setLocaleUI gets the stored
                // value and later screens see the same language.
                language = language_selected;
                //Setting to Bookshelf
                Paper.book().write("language", language);
                setLocaleUI(Paper.book().read("language"));
                language_dialog.dismiss();
            });
        }
    }

    private void loginUser() {
        btnAppLogin.setVisibility(View.GONE);
        loginProgressBar.setVisibility(View.VISIBLE);

        // Resources are captured when the request starts, so the result messages use the language
        // active at the tap.
        Resources resources = LocaleHelper.setLocale(this, language).getResources();

        //Getting input data from text box
        String member_id = "+" + appMemberId.getText();
        String member_password = String.valueOf(appMemberPassword.getText());

        LoginApi loginApi = new LoginApi(context, member_id, member_password);
        loginApi.setVerificationProgress(result -> {
            // Only the restoring of the button and progress bar is posted to the UI thread.
            runOnUiThread(() -> {
                btnAppLogin.setVisibility(View.VISIBLE);
                loginProgressBar.setVisibility(View.GONE);
            });
            try {
                JSONObject loginObject = new JSONObject(result);
                // This is a substring test, so "true" passes and "false" fails. A response that
                // isn't JSON or has no "status" key throws JSONException and shows the fatal error
                // dialog.
                if (loginObject.getString("status").contains("true")) {
                    //Go to Profile Page
                    Toast.makeText(context, resources.getString(R.string.str_txt_welcome_msg) + " " + loginObject.getString("memberName"), Toast.LENGTH_LONG).show();
                    //Save the member id and Session id
                    Utilities.saveBooleanPreferences(this,ConstantList.PREF_IS_USER_LOGIN,true);
                    Utilities.saveStringPreferences(this,ConstantList.MEMBER_ID_PREFS, loginObject.getString("memberId"));
                    Utilities.saveStringPreferences(this,ConstantList.M_SESSION_ID_PREFS, loginObject.getString("mSessionID"));
                    // finish follows startActivity so Back from the profile doesn't return to the
                    // login form.
                    startActivity(new Intent(this, ProfileActivity.class));
                    finish();
                } else {
                    showErrorDialog(loginObject.getString("message"));
                }
            } catch (JSONException e) {
                showErrorDialog(resources.getString(R.string.str_txt_err_fatal));
            }
        });
        loginApi.LOGIN();
    }

    //Creating error dialog to show API response
    private void showErrorDialog(String message) {
        // The dialog gets the current language so its own texts match the screen.
        okDialog error_dialog = new okDialog(context, language);
        Window window = error_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        error_dialog.setDialogMessage(message);
        error_dialog.show();

    }

    //Requesting permission to send notification messages to the device
    private final ActivityResultLauncher<String> requestNotificationPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // A denial leads to the alert that points the user to the app's settings page.
                if (!isGranted) {
                    AllowPermissionAlert();
                }
            });

    private void permissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionState = ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS);
            // check permission is granted or not
            if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                AllowPermissionAlert();
            } else if (permissionState == PackageManager.PERMISSION_DENIED) {
                requestNotificationPermission.launch(POST_NOTIFICATIONS);
            }
        }
    }

    //Redirect to app permission settings to allow permission manually
    private void AllowPermissionAlert() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission))
                .setMessage(getString(R.string.permission_denied_permanently))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a "package:" URI for this app so the settings screen opens on its own
                    // details page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
