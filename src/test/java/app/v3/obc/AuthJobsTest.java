/*
 * Drives the log-in, sign-up and password-reset screens through Robolectric, then checks both what
 * the screens show and what the server holds afterwards. Each test types into fields with type and
 * clicks buttons. It waits for the outcome with a few helpers: newDialog waits for a dialog newer
 * than the one captured before the click, okMessage reads and dismisses an okDialog, waitToast
 * waits for a toast, and started pops the next started activity. Verification codes come from the
 * log through loggedCode. Server state is read directly with post, for example through
 * loginStatus.
 */
package app.v3.obc;

import static app.v3.obc.AppTestSupport.backend;
import static app.v3.obc.AppTestSupport.freshPhone;
import static app.v3.obc.AppTestSupport.post;
import static app.v3.obc.AppTestSupport.signUp;
import static app.v3.obc.AppTestSupport.waitForApiThreads;
import static app.v3.obc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import app.v3.obc.dialog.forgetPasswordDialog;
import app.v3.obc.dialog.newPasswordDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.dialog.smsDialog;
import app.v3.obc.util.Utilities;


import io.paperdb.Paper;

import java.net.ServerSocket;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Log in, sign up and password reset, run from the screens with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.AppState appState = new AppTestSupport.AppState();

    /**
     * Runs before every test. It calls backend() and stores English as the language, so the
     * messages asserted below are the English texts.
     */
    @Before
    public void setUp() {
        backend();
        Paper.init(app);
        Paper.book().write("language", "en");   // texts from values/strings.xml
    }


    /**
     * Asks the server's login API directly, outside any screen, and returns its "status" field.
     * The tests compare it with "true" or "false" to see which password the server currently
     * accepts.
     */
    private static String loginStatus(String id, String password) throws Exception {
        return new JSONObject(post("/api/login", "visitor_id", id, "visitor_password", password, "current_ip", "")).getString("status");
    }

    /**
     * Dialog and Activity both have findViewById but share no supertype for it, so the screen is
     * cast by its runtime type. Any other kind of object fails the Activity cast.
     */
    private static void type(Object screen, int id, String text) {
        EditText field = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        field.setText(text);
    }

    /** The code the phone-auth stand-in logged for this number (its "SMS"). */
    private static String loggedCode(String number) {
        // Only the latest entry for the tag is used, so a second code request for the same number
        // yields the newer code. The assertion on the message's ending ties that entry to the
        // number the test expects.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthStandIn");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.endsWith(" for " + number));
        // The code is taken as the six characters from index 5 to 10 of the message.
        return msg.substring(5, 11);
    }

    /** Waits for a new showing dialog of this type. */
    private static <T extends Dialog> T newDialog(Class<T> type, Dialog old) {
        // Comparing with old is what makes the dialog new: without it, a dialog already on screen
        // of the same type would satisfy the wait at once. All three conditions are re-read on
        // each poll, because the latest dialog can change between checks.
        waitUntil(() -> ShadowDialog.getLatestDialog() != old && type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static String okMessage(Dialog old) {
        okDialog d = newDialog(okDialog.class, old);
        String text = ((TextView) d.findViewById(R.id.dialogOkMessage)).getText().toString();
        // Clicking OK dismisses the dialog, so a later newDialog call does not find it still
        // showing.
        d.findViewById(R.id.dialogOkBtnOK).performClick();
        return text;
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started(Activity a) {
        // getNextStartedActivity consumes the intent. A second call therefore reports the activity
        // started after this one, which is why the tests drain the permission request first.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginWrongPasswordNoServerAndSuccess() throws Exception {
        String id = signUp("Ann", "secret1");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Removing the permission request now means started(a) later returns the screen the login
        // opens, not this request.
        shadowOf(a).getNextStartedActivity();   // the notification permission request
        type(a, R.id.appMemberId, id.substring(1));   // the app prefixes "+"
        type(a, R.id.appMemberPassword, "wrong1");
        // Captured before the click so that okMessage waits for the dialog this click produces.
        Dialog old = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btnAppLogin).performClick();
        assertEquals("Wrong member ID or password", okMessage(old));

        int closed;
        // Port 0 makes the system pick a free port. Closing the socket straight away leaves that
        // port with no listener, so the next login request fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Points the app's API calls at the closed port. The login then fails with the fatal-error
        // text, not a wrong-password reply.
        System.setProperty("obc.apiServer", "http://127.0.0.1:" + closed);
        type(a, R.id.appMemberPassword, "secret1");
        old = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btnAppLogin).performClick();
        assertEquals(app.getString(R.string.str_txt_err_fatal), okMessage(old));

        // Calling backend() again before the next click lets the login reach the server and
        // succeed.
        backend();
        // No Wi-Fi address (its lookup fails) and a stored cookie without a value: the login still goes out.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setAccessWifiStatePermission(false);
        CookieManager.getInstance().setCookie(backend().baseUrl(), "flag");
        a.findViewById(R.id.btnAppLogin).performClick();
        assertEquals(ProfileActivity.class.getName(), started(a));
        assertEquals(app.getString(R.string.str_txt_welcome_msg) + " Ann", ShadowToast.getTextOfLatestToast());
        // Besides the profile screen and the welcome toast, the login must leave the logged-in
        // flag and the member ID (with its "+") in the preferences.
        assertTrue(app.getSharedPreferences("Register Detail", 0).getBoolean("isUserLogIn", false));
        assertEquals(id, Utilities.getStringPreferences(app, "MemberIdPrefs"));
        String profile = post("/api/refresh_profile", "member_id", id,
                "swipe_session_id", Utilities.getStringPreferences(app, "MSessionIdPrefs"));
        assertEquals("true", new JSONObject(profile).getString("status"));   // the saved session is the live one
        waitForApiThreads();
    }

    /**
     * Fills every sign-up field with matching passwords and district code 852, so only the phone
     * number varies between tests. The name with Chinese characters is later checked in the
     * welcome toast, which shows it survives the round trip.
     */
    private SignUpActivity signUpForm(String phone) {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(a, R.id.appSignUpDistrictCode, "852");
        type(a, R.id.appSignUpPhoneNumber, phone);
        type(a, R.id.appSignUpMemberName, "Carol 陳");
        type(a, R.id.appSignUpMemberPassword, "secret1");
        type(a, R.id.appSignUpMemberConfirmPassword, "secret1");
        return a;
    }

    /**
     * Clicking sign-up with a filled form leads to the SMS dialog. The dialog captured just before
     * the click keeps newDialog from returning a previous smsDialog.
     */
    private static smsDialog requestCode(SignUpActivity a) {
        Dialog old = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btnAppSignUp).performClick();
        return newDialog(smsDialog.class, old);
    }

    @Test
    public void signUpWithTheLoggedCodeCreatesTheMember() throws Exception {
        // A number not yet registered, so the server accepts the sign-up.
        String phone = freshPhone();
        SignUpActivity a = signUpForm(phone);
        smsDialog d = requestCode(a);
        // The code is looked up under "+852" plus the number, the form in which the app sends the
        // district code and phone.
        type(d, R.id.dialogSMSVerifyCode, loggedCode("+852" + phone));
        d.findViewById(R.id.dialogSMSBtnOK).performClick();
        assertEquals(LoginActivity.class.getName(), started(a));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        appState.restoreHandler();   // LoginActivity's handler ends the process
        shadowOf(login).getNextStartedActivity();   // the notification permission request
        // Logging in as "852" plus the number, without "+", shows the new member exists on the
        // server under that ID with the chosen password and name.
        type(login, R.id.appMemberId, "852" + phone);
        type(login, R.id.appMemberPassword, "secret1");
        login.findViewById(R.id.btnAppLogin).performClick();
        assertEquals(ProfileActivity.class.getName(), started(login));
        assertEquals(app.getString(R.string.str_txt_welcome_msg) + " Carol 陳", ShadowToast.getTextOfLatestToast());
        waitForApiThreads();
    }

    @Test
    public void signUpWrongCodeThenServerRefusal() {
        // The ID returned by signUp starts with "+852", so substring(4) leaves the bare phone
        // number of a member that already exists.
        String phone = signUp("Ann", "other1").substring(4);   // the number is taken
        SignUpActivity a = signUpForm(phone);
        smsDialog d = requestCode(a);
        String code = loggedCode("+852" + phone);
        // Keeps the first five characters and replaces the last digit d with (d + 1) mod 10, so
        // the typed code always differs. For example, a code ending in 9 is sent ending in 0, and
        // one ending in 3 is sent ending in 4.
        type(d, R.id.dialogSMSVerifyCode, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        d.findViewById(R.id.dialogSMSBtnOK).performClick();
        waitToast(app.getString(R.string.str_txt_err_sms_code_not_same));

        // A second request logs a new code, and loggedCode returns that latest one. The correct
        // code then passes the SMS check and reaches the server, which refuses the existing
        // number.
        d = requestCode(a);
        type(d, R.id.dialogSMSVerifyCode, loggedCode("+852" + phone));
        d.findViewById(R.id.dialogSMSBtnOK).performClick();
        // The smsDialog is passed as old, so okMessage waits for the okDialog shown after it.
        assertEquals(app.getString(R.string.str_txt_err_signup_already_exist), okMessage(d));
        // Null shows the refusal started no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Requests the SMS, types the logged code into forgetPasswordDialog and returns the newPasswordDialog. */
    private static newPasswordDialog verified(ForgetPasswordActivity a, String number) {
        // Each call requests a fresh SMS and types the latest logged code. The three attempts in
        // the reset test therefore each start from a new verification.
        Dialog old = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btnRequestSMS).performClick();
        forgetPasswordDialog d = newDialog(forgetPasswordDialog.class, old);
        type(d, R.id.dialogSMSVerifyCode, loggedCode(number));
        d.findViewById(R.id.dialogSMSBtnOK).performClick();
        return newDialog(newPasswordDialog.class, d);
    }

    /**
     * Types both password fields and confirms. The outcome, whether a toast or a new screen, is
     * checked by the caller.
     */
    private static void confirm(newPasswordDialog d, String one, String two) {
        type(d, R.id.dialogUpdatePasswdOne, one);
        type(d, R.id.dialogUpdatePasswdTwo, two);
        d.findViewById(R.id.btnConfirmUpdatePasswd).performClick();
    }

    @Test
    public void passwordResetWithTheLoggedCode() throws Exception {
        // The member's ID is "+852" plus the phone, so the same ID is also the number that
        // loggedCode looks up in verified(a, id).
        String id = signUp("Ann", "secret1"), phone = id.substring(4);
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.etCountryCode, "852");
        type(a, R.id.appForgetPasswordPhoneNumber, phone);

        // Both fields empty must be refused with the blank-password toast before anything reaches
        // the server.
        confirm(verified(a, id), "", "");
        waitToast(app.getString(R.string.str_txt_err_update_password_empty_blank));
        confirm(verified(a, id), "newpass1", "newpass2");
        waitToast(app.getString(R.string.str_txt_err_update_password_not_match));
        assertEquals("true", loginStatus(id, "secret1"));   // nothing stored yet

        // Only matching passwords are sent. Afterwards the server accepts the new password and
        // refuses the old one, and the reset screen finishes while the login screen opens.
        confirm(verified(a, id), "newpass1", "newpass1");
        assertEquals(LoginActivity.class.getName(), started(a));
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("true", loginStatus(id, "newpass1"));
        assertEquals("false", loginStatus(id, "secret1"));
        assertTrue(a.isFinishing());
        waitForApiThreads();
    }
}
