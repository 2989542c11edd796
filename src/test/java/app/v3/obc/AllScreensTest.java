/*
 * A Robolectric smoke test. It points the app at the local backend, builds each activity through
 * its full lifecycle and checks that its content view was filled. It then constructs every dialog
 * class against an activity of the matching kind, shows it, and checks that one view id from its
 * layout is present. The AppState rule restores the crash handler and clears shared state after
 * the test.
 */
package app.v3.obc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.v3.obc.dialog.DNAOptionsDialog;
import app.v3.obc.dialog.LiveDatabaseListDialog;
import app.v3.obc.dialog.betAssistantSettingDialog;
import app.v3.obc.dialog.crConfigDialog;
import app.v3.obc.dialog.crDisplayDialog;
import app.v3.obc.dialog.eulaAgreementDialog;
import app.v3.obc.dialog.forgetPasswordDialog;
import app.v3.obc.dialog.multiLanguageDialog;
import app.v3.obc.dialog.newPasswordDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.dialog.pokerCardOptionDialog;
import app.v3.obc.dialog.smsDialog;
import app.v3.obc.dialog.useTicketDialog;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Every screen opens, and every dialog the screens open shows its views. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.AppState appState = new AppTestSupport.AppState();


    @Test
    public void everyScreenAndDialogOpens() {
        // Must come before any activity is built, because the api classes read obc.apiServer when
        // they are constructed.
        AppTestSupport.backend();
        // Only these two screens get extras: MainActivity reads the ticket fields ProfileActivity
        // passes, and PaymentActivity puts plan_price into its button label.
        Map<Class<?>, Intent> extras = Map.of(
                MainActivity.class, new Intent().putExtra("mTicketInfo", "1-Hour").putExtra("memberId", "+85200000000")
                        .putExtra("mSessionId", "none").putExtra("ticketRemainTime", "3600000"),
                PaymentActivity.class, new Intent().putExtra("plan_price", "30"));
        Map<Class<?>, Activity> open = new HashMap<>();
        for (Class<? extends Activity> c : List.of(LoginActivity.class, SignUpActivity.class, ForgetPasswordActivity.class,
                ProfileActivity.class, MainActivity.class, SubPlans.class, PaymentActivity.class, Dislamer.class,
                uncaughtActivity.class)) {
            // Copying the extras intent and then setting the class gives each activity its own
            // intent; screens without an entry get an empty one.
            Intent intent = new Intent(extras.getOrDefault(c, new Intent())).setClass(app, c);
            // setup() runs create, start, resume and visible, so work begun in onCreate, such as
            // ProfileActivity's first refresh, is started too.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            // A child in the content frame shows that setContentView ran without throwing.
            assertTrue(c.getSimpleName(), ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
            open.put(c, a);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);   // uncaughtActivity's crash dialog

        Activity login = open.get(LoginActivity.class), signUp = open.get(SignUpActivity.class),
                forget = open.get(ForgetPasswordActivity.class), profile = open.get(ProfileActivity.class),
                main = open.get(MainActivity.class);
        // Each row pairs a dialog with a view id from its layout; the owning activity matches what
        // the constructor expects, e.g. the EULA dialog takes the profile screen twice.
        Object[][] dialogs = {
                {new multiLanguageDialog(login, "zh"), R.id.langZh},
                {new okDialog(login, "zh"), R.id.dialogOkMessage},
                {new smsDialog(signUp, "zh", "none"), R.id.dialogSMSVerifyCode},
                {new forgetPasswordDialog(forget, "zh", "none"), R.id.dialogSMSVerifyCode},
                {new newPasswordDialog(forget, "zh", "+85200000000"), R.id.dialogUpdatePasswdOne},
                {new eulaAgreementDialog(profile, profile, "zh"), R.id.agreementWebView},
                {new useTicketDialog(profile, "zh", new ArrayList<>()), R.id.rv_tickets},
                {new LiveDatabaseListDialog(main, main, "zh", "none", "+85200000000"), R.id.dbListView},
                {new betAssistantSettingDialog(main, main, "zh"), R.id.activateDNATool},
                {new pokerCardOptionDialog(main, "zh"), R.id.cardAce},
                {new DNAOptionsDialog(main, "zh"), R.id.DNAOptionMTG},
                {new crConfigDialog(main, "zh"), R.id.crMapModeBASIC},
                {new crDisplayDialog(main), R.id.crMapOption_R},
        };
        for (Object[] d : dialogs) {
            Dialog dialog = (Dialog) d[0];
            dialog.show();
            // The dialog's layout is only there once show() has run, hence the order show, check,
            // dismiss.
            assertNotNull(dialog.getClass().getSimpleName(), dialog.findViewById((int) d[1]));
            // Dismissing keeps each check separate from the dialog checked before it.
            dialog.dismiss();
        }
    }
}
