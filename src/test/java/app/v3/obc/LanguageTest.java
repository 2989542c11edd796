/*
 * Checks the language choice on LoginActivity and the localized strings behind every offered
 * language code. choose opens the language dialog from the login screen, clicks one option, and
 * confirms that the code is stored under "language" with Paper. It then checks the login hint and
 * button text once, recreates the activity and checks them again, so the choice survives a
 * restart. The tests also open MainActivity after a choice to see that its button and database
 * dialog use the same language. A second test resolves the member-ID hint for each code through
 * LocaleHelper.setLocale and requires nine different texts.
 */
package app.v3.obc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.v3.obc.dialog.LiveDatabaseListDialog;
import app.v3.obc.dialog.multiLanguageDialog;
import app.v3.obc.helper.LocaleHelper;


import io.paperdb.Paper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the language: the language dialog on LoginActivity, and the strings of every offered code. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.AppState appState = new AppTestSupport.AppState();


    // Picks a language through the icon and the dialog, checks the screen, restarts it and checks again.
    private void choose(ActivityController<LoginActivity> screen, int button, String code, String hint, String login) {
        screen.get().findViewById(R.id.appLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof multiLanguageDialog);
        dialog.findViewById(button).performClick();
        assertEquals(code, Paper.book().read("language"));
        // Pass 0 checks the live screen and then recreates it. Pass 1 checks the recreated screen,
        // which has to read the stored code to show the same texts.
        for (int pass = 0; pass < 2; pass++) {
            assertEquals(hint, ((EditText) screen.get().findViewById(R.id.appMemberId)).getHint().toString());
            assertEquals(login, ((Button) screen.get().findViewById(R.id.btnAppLogin)).getText().toString());
            if (pass == 0) {
                screen.recreate();
                appState.restoreHandler();   // LoginActivity's handler ends the process
            }
        }
    }

    @Test
    public void twoLanguagesThroughTheDialogStayAfterARestart() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Restores the handler right after the first start as well as after each recreate in
        // choose.
        appState.restoreHandler();
        // With no choice made yet, the screen shows this hint, which is different from the English
        // "Member ID".
        assertEquals("會員編號", ((EditText) screen.get().findViewById(R.id.appMemberId)).getHint().toString());

        choose(screen, R.id.langJp, "ja", "会員 ID", "ログイン");
        screen.get().findViewById(R.id.appLanguage).performClick();
        assertEquals("言語", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogLanguageOptionTitle)).getText().toString());
        // Closes the dialog without choosing, so the next choose call opens a fresh one.
        ShadowDialog.getLatestDialog().dismiss();

        choose(screen, R.id.langKr, "ko", "회원 ID", "로그인");
        // Called before MainActivity is built, because that screen opens the database list, which
        // the test reads below.
        AppTestSupport.backend();
        // The round screen is opened directly from an intent, with a one-hour ticket, 600000 ms
        // remaining and placeholder member and session values. The test only reads texts from it.
        Intent round = new Intent(app, MainActivity.class).putExtra("mTicketInfo", "1-Hour").putExtra("memberId", "+1")
                .putExtra("mSessionId", "none").putExtra("ticketRemainTime", "600000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, round).setup().get();
        assertEquals("다음 라운드", ((Button) main.findViewById(R.id.btnNextRound)).getText().toString());
        Dialog databases = null;
        // Takes the last shown LiveDatabaseListDialog. It stays null, and the next line fails, if
        // that dialog never showed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LiveDatabaseListDialog) databases = d;
        assertEquals("데이터베이스 선택", ((TextView) databases.findViewById(R.id.dialogLanguageOptionTitle)).getText().toString());
        // Leaves the round screen through its profile button.
        main.findViewById(R.id.btnGoToProfile).performClick();
    }

    @Test
    public void everyOfferedCodeHasItsOwnStrings() {
        Set<String> hints = new HashSet<>();
        // The nine codes are resolved separately. If two codes resolved to the same texts, for
        // example through a fallback, the set would hold fewer than nine entries and the size
        // check would fail.
        for (String code : "zh za en ja ko vi th fil in".split(" ")) {
            hints.add(LocaleHelper.setLocale(app, code).getResources().getString(R.string.str_hint_member_id));
        }
        assertTrue(hints.contains("Member ID"));
        // The set's contents are used as the failure message, which shows which texts were
        // produced.
        assertEquals(hints.toString(), 9, hints.size());
    }
}
