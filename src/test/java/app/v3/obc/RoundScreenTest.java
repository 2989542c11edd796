/*
 * Drives MainActivity under Robolectric, using the intent built for a member who was signed up and
 * logged in through the API, and plays hands through helper calls. After each hand it checks the
 * texts, colours and progress bars the screen derives from the cards and the server's reply. The
 * helpers run in a fixed order: open stores the activity in main and the member id, then
 * pickDatabase answers the live database dialog, then assistant answers the assistant settings
 * dialog; both dialogs show at start, so each test clears them before playing. The tests under the
 * rules heading call MainActivity's private methods and fields by reflection to check card totals,
 * game rules, progress bar steps and DNA pattern groups directly. Tests that edit the backend's
 * database list restore it in finally blocks.
 */
package app.v3.obc;

import static app.v3.obc.AppTestSupport.backend;
import static app.v3.obc.AppTestSupport.hand;
import static app.v3.obc.AppTestSupport.login;
import static app.v3.obc.AppTestSupport.post;
import static app.v3.obc.AppTestSupport.round;
import static app.v3.obc.AppTestSupport.roundScreen;
import static app.v3.obc.AppTestSupport.shown;
import static app.v3.obc.AppTestSupport.signUp;
import static app.v3.obc.AppTestSupport.waitForApiThreads;
import static app.v3.obc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.v3.obc.adapters.listDatabaseAdapter;
import app.v3.obc.adapters.roundGameAdapter;
import app.v3.obc.customs.betGeneticDNA;
import app.v3.obc.dialog.DNAOptionsDialog;
import app.v3.obc.dialog.LiveDatabaseListDialog;
import app.v3.obc.dialog.betAssistantSettingDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.onDatabases.listDatabase;
import app.v3.obc.onGames.roundGame;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The round screen, started with the extras ProfileActivity gives it: rounds, the DNA assistant,
 * clearing, the ticket countdown, leaving the screen and help.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundScreenTest {
    /**
     * The application context is used for colours, for strings and for building the intents and
     * the list views.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Kept from open so that a test can later log this member out through the API.
     */
    private String memberId;

    @After
    public void leave() {
        // Runs only when a test left the screen open; the profile button finishes it through its
        // normal exit.
        if (main != null && !main.isFinishing()) main.findViewById(R.id.btnGoToProfile).performClick();
    }

    // A member with a running ticket, made through the backend's API; the screen gets the extras ProfileActivity puts.
    private MainActivity open(String remain) throws Exception {
        // The token from login goes into the intent that roundScreen builds with the member id.
        memberId = signUp("Round", "pw1");
        Intent intent = roundScreen(app, memberId, login(memberId, "pw1"));
        // ticketCountsDownToZeroAndReturns passes "3000", that is three seconds, so the ticket
        // runs out while the test waits.
        if (remain != null) intent.putExtra("ticketRemainTime", remain);
        // setup runs the activity through create, start and resume, so both start-up dialogs are
        // already showing when this returns.
        return main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void pickDatabase(int index) {
        Dialog dialog = shown(LiveDatabaseListDialog.class);
        ListView list = dialog.findViewById(R.id.dbListView);
        // The list fills only after the server answers, so the test waits for the four databases
        // the backend lists by default.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        list.performItemClick(null, index, list.getItemIdAtPosition(index));
        // A pick must close the dialog by itself.
        assertFalse(dialog.isShowing());
    }

    // Assistant dialog: DNA with a mode button, or Return (modeId 0).
    private void assistant(int buttonId, int modeId) {
        // The Return button closes the settings dialog at once; the DNA button first opens the
        // options dialog.
        shown(betAssistantSettingDialog.class).findViewById(buttonId).performClick();
        // A mode button click must also close the settings dialog, which the next line checks.
        if (modeId != 0) shown(DNAOptionsDialog.class).findViewById(modeId).performClick();
        assertNull(shown(betAssistantSettingDialog.class));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int progress(int id) {
        return ((ProgressBar) main.findViewById(id)).getProgress();
    }

    private int color(int id) {
        // This holds only while the view's background is a plain ColorDrawable; any other drawable
        // fails the cast.
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogOkMessage)).getText().toString();
    }

    private String zh(int id) {
        // Expected texts are read in the zh locale, so these asserts hold only while the screen
        // shows its Chinese strings.
        return LocaleHelper.setLocale(app, "zh").getString(id);
    }

    @Test
    public void roundsFollowTheCardsAndTheServer() throws Exception {
        open(null);
        // The fourth entry is the backend's "oraclegd_db1", shown with its prefix replaced, as
        // "DB-1".
        pickDatabase(3);
        assertEquals("DB-1", text(R.id.displayCurrentDB));
        assistant(R.id.btnReturn, 0);

        // 7+8 = 15 gives 5 and A+9 = 10 gives 0, so Player wins, and one Player win out of one
        // round shows as 100 %.
        round(main, "7,8", "A,9", 1);                            // Player 5 : Banker 0
        assertEquals("100.0%", text(R.id.fOnePredictPlayerResult));
        assertEquals(app.getColor(R.color.player), color(R.id.fOnePredictPlayerResult));
        assertEquals(-500, progress(R.id.F2AlphaBar));           // server: f2 "B", score +500
        assertEquals(0, progress(R.id.F2BetaBar));
        assertEquals(-10, progress(R.id.TieBar));                // no tie yet: 0 % - 10
        assertEquals(0, progress(R.id.PairsBar));

        // Both hands are two-card specials, 4+4 and 10+9, so 99 beats 88 and the wins split at one
        // each, 50 % for Player and 50 % for Banker.
        ListView list = round(main, "4,4", "10,9", 2);           // 88 : 99
        assertEquals("50.0%", text(R.id.fOnePredictPlayerResult));
        assertEquals("50.0%", text(R.id.fOnePredictBankerResult));
        assertEquals("0.0%", text(R.id.fOnePredictTieResult));
        assertEquals(app.getColor(R.color.tie), color(R.id.fOnePredictTieResult));
        assertEquals(500, progress(R.id.F2AlphaBar));
        // A beta total of 0 maps to the middle value 50, the same step progressBarSteps checks
        // after -1500 and then +1500.
        assertEquals(50, progress(R.id.F2BetaBar));              // +500 - 500
        // Each round without a tie lowers the tie bar by 10 more: -10 after round one, -20 after
        // round two.
        assertEquals(-20, progress(R.id.TieBar));
        assertEquals(1, progress(R.id.PairsBar));                // 4 and 4
        // The second record holds the predictions made after round one, P from F1 and B from F2,
        // beside the result B.
        roundGame first = (roundGame) list.getAdapter().getItem(0), second = (roundGame) list.getAdapter().getItem(1);
        assertEquals(Arrays.asList("1", "5", "0", "P"), Arrays.asList(first.getRoundId(), first.getRoundPlayerPts(),
                first.getRoundBankerPts(), first.getRoundResult()));
        assertEquals(Arrays.asList("2", "88", "99", "B", "P", "B"), Arrays.asList(second.getRoundId(), second.getRoundPlayerPts(),
                second.getRoundBankerPts(), second.getRoundResult(), second.getPredictionF1(), second.getPredictionF2()));
        assertEquals("1", text(R.id.PlayerRoundResult));
        assertEquals("1", text(R.id.BankerRoundResult));
        // round 1 predicted P by F1 (missed) and B by F2 (hit)
        assertEquals(Arrays.asList("0", "0%", "1", "100%"), Arrays.asList(text(R.id.F1PredictPosNumber),
                text(R.id.F1PredictPosPercentage), text(R.id.F1PredictNegNumber), text(R.id.F1PredictNegPercentage)));
        assertEquals(Arrays.asList("1", "100%", "0", "0%"), Arrays.asList(text(R.id.F2PredictPosNumber),
                text(R.id.F2PredictPosPercentage), text(R.id.F2PredictNegNumber), text(R.id.F2PredictNegPercentage)));
        // getView builds the second row; the F1 icon shows a miss and the F2 icon a hit, matching
        // the counts above.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("B", ((TextView) row.findViewById(R.id.singleRoundResult)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.singleRoundF1NoHit)).getDrawable());
        assertNotNull(((ImageView) row.findViewById(R.id.singleRoundF2Hit)).getDrawable());

        // Player has 2+3+3 = 8 as three cards, a plain 8, against Banker's two-card 88; gameRules
        // rejects exactly that case, so the rules dialog opens.
        hand(main, "2,3,3", "4,4");                              // plain 8 against 88
        waitUntil(() -> shown(okDialog.class) != null);
        assertEquals(zh(R.string.str_txt_dialog_violate_game_rules), message(shown(okDialog.class)));
        assertEquals(3, list.getAdapter().getCount());
        // Lets the API threads started by these hands finish before the test ends.
        waitForApiThreads();
    }

    // The backend stand-in's live database names, changed in place by the tests below.
    @SuppressWarnings("unchecked")
    private static List<String> databases() throws Exception {
        // The private field of the backend object is read by reflection; the list it holds is the
        // live one, so adds and removes change what the server answers.
        Field field = BackendServer.class.getDeclaredField("databases");
        field.setAccessible(true);
        return (List<String>) field.get(backend());
    }

    @Test
    public void noMatchedResultShowsItsDialogAndAccessDenialClosesTheScreen() throws Exception {
        open(null);
        pickDatabase(3);
        assistant(R.id.btnReturn, 0);
        List<String> databases = databases();
        databases.remove("oraclegd_db1");                        // the server no longer has the picked database
        try {
            // The server no longer knows the picked database, so this hand gets the
            // no-matched-result dialog and no round list adapter is set.
            hand(main, "7,8", "A,9");
            waitUntil(() -> shown(okDialog.class) != null);
            assertEquals(zh(R.string.str_txt_dialog_no_matched_result), message(shown(okDialog.class)));
            assertNull(((ListView) main.findViewById(R.id.obcListView)).getAdapter());
        } finally {
            // Restored in finally, so that later tests again see four databases even if an assert
            // fails.
            databases.add("oraclegd_db1");
        }
        // Once the member is logged out on the server, the next hand's request is refused: the
        // screen shows the ACCESS-DENIAL toast and finishes with RESULT_OK.
        post("/api/logout", "member_id", memberId);
        hand(main, "7,8", "A,9");
        waitUntil(main::isFinishing);
        assertEquals("ACCESS-DENIAL", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }

    @Test
    public void dnaAssistantBetsAfterSixResultsInEveryMode() throws Exception {
        open(null);
        int[] modes = {R.id.DNAOptionDFN, R.id.DNAOptionOFN, R.id.DNAOptionMTG};
        // All three modes run in one activity; the btnClean click at the end of each pass reopens
        // both dialogs, so pickDatabase and assistant can run again.
        for (int mode : modes) {
            pickDatabase(0);
            assistant(R.id.activateDNATool, mode);
            assertEquals(View.VISIBLE, main.findViewById(R.id.DNASection).getVisibility());
            // 5+K gives 5 and 10+J gives 0, so every one of these rounds is a Player win.
            for (int i = 1; i <= 6; i++) round(main, "5,K", "10,J", i); // six Player wins: pattern C4
            // Six results only fill the pattern, so no stake is placed yet.
            assertEquals("0", text(R.id.DNABetResult));
            round(main, "5,K", "10,J", 7);                              // C4 follows the result: bet P, stake 1
            assertEquals(Arrays.asList("P", "1", "0"),
                    Arrays.asList(text(R.id.DNAPredictResult), text(R.id.DNABetResult), text(R.id.DNATotalResult)));
            round(main, "10,J", "5,K", 8);                              // lost: -1, next bet B at stake 2
            assertEquals(Arrays.asList("B", "2", "-1"),
                    Arrays.asList(text(R.id.DNAPredictResult), text(R.id.DNABetResult), text(R.id.DNATotalResult)));
            main.findViewById(R.id.btnClean).performClick();
        }
    }

    @Test
    public void mtgMissAtStakeZeroKeepsTheCycleWon() throws Exception {
        open(null);
        pickDatabase(0);
        assistant(R.id.activateDNATool, R.id.DNAOptionMTG);
        for (int i = 1; i <= 8; i++) round(main, "5,K", "10,J", i);  // round 8: the stage-two bet on P wins, +1
        round(main, "10,J", "5,K", 9);                                 // stage three's pick misses, nothing bet
        round(main, "5,K", "10,J", 10);                                // the next cycle restarts at stake 1
        // The stake restarts at 1 and the total stays at the +1 won in round 8, so the stage-three
        // miss at stake zero cost nothing.
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(text(R.id.DNABetResult), text(R.id.DNATotalResult)));
    }

    @Test
    public void databaseNamedOnlyThePrefixIsListedAndPlayed() throws Exception {
        List<String> databases = databases();
        databases.add("oraclegd_db");                            // nothing after the prefix
        try {
            open(null);
            ListView list = shown(LiveDatabaseListDialog.class).findViewById(R.id.dbListView);
            // Five entries: the four default databases plus the one added above.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
            list.performItemClick(null, 4, list.getItemIdAtPosition(4));
            // A name that is only the prefix shows as the bare "DB-".
            assertEquals("DB-", text(R.id.displayCurrentDB));
            assistant(R.id.btnReturn, 0);
            round(main, "7,8", "A,9", 1);                        // the server gets the raw name
        } finally {
            // Removed in finally, so the extra entry never reaches other tests.
            databases.remove("oraclegd_db");
        }
    }

    /**
     * Builds a finished round of Player 5 against Banker 0 with the given result, for adapter
     * checks that need no screen.
     */
    private static roundGame played(String id, String result) {
        roundGame round = new roundGame("P", "B");
        round.setRoundId(id);
        round.setRoundPlayerPts("5");
        round.setRoundBankerPts("0");
        round.setRoundGameResult(result);
        return round;
    }

    private static void notifyAndLayout(ListView list) {
        ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // 2000 pixels of height leave room for every row used here, so no row is left unbuilt.
        list.layout(0, 0, 400, 2000);
    }

    private static String row(ListView list, int position, int id) {
        // The position is a child index; it equals the adapter position only because the list is
        // laid out from the top with all its rows.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void roundAndDatabaseRowsFollowTheirLists() {
        ArrayList<roundGame> rounds = new ArrayList<>();
        ListView roundList = new ListView(app);
        // The adapter is given the same ArrayList the test fills afterwards, so the rows added
        // later show after the next notify.
        roundList.setAdapter(new roundGameAdapter(app, R.layout.game_round, rounds));   // no round yet
        rounds.add(played("1", "P"));
        rounds.add(played("2", "B"));
        notifyAndLayout(roundList);
        assertEquals("B", row(roundList, 1, R.id.singleRoundResult));
        // Changing a round that is already shown updates its row after the next notify and layout.
        rounds.get(1).setRoundGameResult("P");
        notifyAndLayout(roundList);
        assertEquals("P", row(roundList, 1, R.id.singleRoundResult));

        ArrayList<listDatabase> names = new ArrayList<>(Arrays.asList(new listDatabase("DB-X"), new listDatabase("DB-Y")));
        ListView nameList = new ListView(app);
        nameList.setAdapter(new listDatabaseAdapter(app, R.layout.db_option, names));
        notifyAndLayout(nameList);
        // The name list is changed twice after the adapter was set, by an add and a replace, and
        // both changes must show.
        names.add(new listDatabase("DB-1"));                     // added after the adapter was set
        notifyAndLayout(nameList);
        names.set(0, new listDatabase("DB-Z"));
        notifyAndLayout(nameList);
        assertEquals(Arrays.asList("DB-Z", "DB-Y", "DB-1"), Arrays.asList(row(nameList, 0, R.id.database_option),
                row(nameList, 1, R.id.database_option), row(nameList, 2, R.id.database_option)));
    }

    @Test
    public void cleanResetsTheScreenAndReopensBothDialogs() throws Exception {
        open(null);
        pickDatabase(1);
        assistant(R.id.activateDNATool, R.id.DNAOptionDFN);
        round(main, "7,8", "A,9", 1);
        main.findViewById(R.id.btnClean).performClick();
        // Runs the work the clean click posted to the main looper before the reset is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(((ListView) main.findViewById(R.id.obcListView)).getAdapter());
        // All counters drop back to zero, the DNA fields included, and the database label shows
        // "-".
        assertEquals(Arrays.asList("0%", "0%", "0%", "0", "0", "-", "0", "0"), Arrays.asList(text(R.id.fOnePredictPlayerResult),
                text(R.id.fOnePredictBankerResult), text(R.id.fOnePredictTieResult), text(R.id.PlayerRoundResult),
                text(R.id.BankerRoundResult), text(R.id.displayCurrentDB), text(R.id.DNABetResult), text(R.id.DNATotalResult)));
        // Both F2 bars return to the middle value 50, the same value progressBarSteps gets from a
        // score of 0.
        assertEquals(Arrays.asList(50, 50, 0, 0), Arrays.asList(progress(R.id.F2AlphaBar), progress(R.id.F2BetaBar),
                progress(R.id.TieBar), progress(R.id.PairsBar)));
        // DNA was switched on before the clean, so its section must be hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.DNASection).getVisibility());
        assertNotNull(shown(LiveDatabaseListDialog.class));
        assertNotNull(shown(betAssistantSettingDialog.class));
        pickDatabase(2);
        assistant(R.id.btnReturn, 0);
        // Round numbers restart at 1, and A,9 = 0 against 7,8 = 5 counts as the first Banker win
        // since the clean.
        assertEquals("1", ((roundGame) round(main, "A,9", "7,8", 1).getAdapter().getItem(0)).getRoundId());
        assertEquals("1", text(R.id.BankerRoundResult));
    }

    @Test
    public void ticketCountsDownToZeroAndReturns() throws Exception {
        // The private formatter is reached by reflection and takes the milliseconds as a string.
        Method format = MainActivity.class.getDeclaredMethod("convertMillisToHrMinSec", String.class);
        format.setAccessible(true);
        open("3000");
        // 3723000 ms is 1 h 2 min 3 s.
        assertEquals("01:02:03", format.invoke(main, "3723000"));
        // 90000000 ms is 25 h, shown as 01:00:00, so the hours are taken modulo 24.
        assertEquals("01:00:00", format.invoke(main, "90000000"));     // whole days are not shown
        // The "3000" ms extra shows as three seconds as soon as the screen opens.
        assertEquals("00:00:03", text(R.id.ticketTimer));
        Dialog databases = shown(LiveDatabaseListDialog.class), tools = shown(betAssistantSettingDialog.class);
        // When the ticket runs out, the screen finishes, both dialogs close, and the timer shows
        // zero.
        waitUntil(main::isFinishing);
        waitUntil(() -> !databases.isShowing() && !tools.isShowing());
        assertEquals("00:00:00", text(R.id.ticketTimer));
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }

    @Test
    public void backAndProfileButtonReturnOk() throws Exception {
        // The back press and, in a second screen, the profile button must each finish with
        // RESULT_OK.
        open(null).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        open(null).findViewById(R.id.btnGoToProfile).performClick();
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }

    @Test
    public void helpOpensTheDisclaimer() throws Exception {
        open(null).findViewById(R.id.btnHelpMember).performClick();
        // Help starts Dislamer; the activity is then built from that same intent to check its
        // text.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Dislamer.class.getName(), next.getComponent().getClassName());
        Dislamer dislamer = Robolectric.buildActivity(Dislamer.class, next).setup().get();
        assertEquals(zh(R.string.dislamer_text), ((TextView) dislamer.findViewById(R.id.tv_dislamer)).getText().toString());
    }

    // ---- the rules the screen rests on ----

    private static Object call(Object target, String name, Object... args) throws Exception {
        // Methods are matched by name only, so for an overloaded name the first one
        // getDeclaredMethods lists is called.
        for (Method m : MainActivity.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // Field.set unboxes the value into the field, so the value must box to the field's own
        // type; f3PredictionScore is therefore set with doubles.
        Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void cardTotalsAndTwoCardSpecials() throws Exception {
        // The activity is built but never set up, since these methods only need an instance.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).get();
        // "-" marks a hand without a third card.
        String[][] hands = {{"7", "8", "-"}, {"A", "9", "-"}, {"10", "J", "Q"}, {"K", "5", "9"}, {"2", "3", "3"}, {"6", "6", "A"}};
        // Card values are summed and only the last digit is kept, with A = 1 and 10, J, Q and K
        // worth 0: 7+8 = 15 gives 5, K+5+9 = 14 gives 4, and 6+6+A = 13 gives 3.
        int[] totals = {5, 0, 0, 4, 8, 3};
        for (int i = 0; i < hands.length; i++) {
            assertEquals(Arrays.toString(hands[i]), totals[i], call(screen, "countCardTotal", (Object) hands[i]));
        }
        // Any two cards that sum to 8, in either order, give 88; 10+8 = 18 counts because tens and
        // face cards count as 0.
        for (String pair : "A7 7A 26 62 35 53 44 10-8 8-10 99 J8 8J Q8 8Q K8 8K".split(" ")) {
            assertEquals(pair, 88, call(screen, "specialCardTotal", (Object) cards(pair)));
        }
        // Any two cards that sum to 9 give 99.
        for (String pair : "A8 8A 27 72 36 63 45 54 9-10 10-9 9J J9 9Q Q9 9K K9".split(" ")) {
            assertEquals(pair, 99, call(screen, "specialCardTotal", (Object) cards(pair)));
        }
        // Other two-card totals give 0: 7+8 gives 5, 5+5 gives 0, K+6 gives 6.
        for (String pair : "78 A9 55 10-J 23 K6".split(" ")) {
            assertEquals(pair, 0, call(screen, "specialCardTotal", (Object) cards(pair)));
        }
    }

    private static String[] cards(String pair) {
        // A hyphen separates the two cards whenever one of them is "10"; otherwise the first
        // character is the first card.
        String[] two = pair.contains("-") ? pair.split("-") : new String[]{pair.substring(0, 1), pair.substring(1)};
        return new String[]{two[0], two[1], "-"};
    }

    @Test
    public void gameRulesRejectOnlyAPlainEightOrNineAgainstASpecial() throws Exception {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).get();
        // A plain 8 or 9 on either side against a special is rejected; a special against a
        // special, a plain hand against a plain hand, or a special against a total below 8 is
        // allowed.
        int[][] rejected = {{8, 88}, {8, 99}, {9, 88}, {9, 99}, {88, 8}, {88, 9}, {99, 8}, {99, 9}};
        int[][] allowed = {{88, 99}, {99, 88}, {88, 88}, {8, 9}, {9, 9}, {5, 0}, {7, 99}, {88, 6}};
        for (int[] hand : rejected) assertEquals(Arrays.toString(hand), false, rules(screen, hand));
        for (int[] hand : allowed) assertEquals(Arrays.toString(hand), true, rules(screen, hand));
    }

    private static Object rules(MainActivity screen, int[] hand) throws Exception {
        set(screen, "rdPlayerTotal", hand[0]);
        set(screen, "rdBankerTotal", hand[1]);
        // gameRules takes no arguments and reads both totals from the fields set just above.
        return call(screen, "gameRules");
    }

    @Test
    public void dnaPatternGroupsFollowTheKindsOfTheTwoHalves() {
        // U: BBB/PPP, A: BPB/PBP, M: the other four; the two halves' kinds name the group.
        List<String> kinds = Arrays.asList("UM", "MM", "MU", "UU", "AM", "MA", "AA", "UA", "AU");
        List<String> groups = Arrays.asList("C1", "C2", "C3", "C4", "R1", "R2", "R3", "X1", "X2");
        betGeneticDNA dna = new betGeneticDNA();
        // Goes through all 64 sequences; bit 5 is the first result and 1 means P, so bits = 0
        // gives BBBBBB, which is UU and so C4.
        for (int bits = 0; bits < 64; bits++) {
            ArrayList<String> six = new ArrayList<>();
            for (int i = 5; i >= 0; i--) six.add((bits >> i & 1) == 1 ? "P" : "B");
            dna.setSixBlockDNASequences(six);
            // Sequencing must run after the new sequence is set, before the pattern is read.
            dna.startDNASequencing();
            String halves = kind(six.subList(0, 3)) + kind(six.subList(3, 6));
            // The nine kind pairs cover every mix of U, A and M for the two halves, so indexOf
            // always finds one.
            assertEquals(six.toString(), groups.get(kinds.indexOf(halves)), dna.objectDNAPattern());
        }
    }

    private static String kind(List<String> half) {
        String s = String.join("", half);
        return s.equals("BBB") || s.equals("PPP") ? "U" : s.equals("BPB") || s.equals("PBP") ? "A" : "M";
    }

    @Test
    public void progressBarSteps() throws Exception {
        open(null);
        // Each pair gives a score and the alpha bar value it must produce, checked one score at a
        // time.
        int[][] alpha = {{0, 50}, {-1, 500}, {-500, 500}, {-501, 1000}, {-1200, 1500}, {-9000, 6000},
                {300, -500}, {700, -1000}, {5600, -6000}};
        for (int[] step : alpha) {
            set(main, "f2PredictionScore", step[0]);
            call(main, "setF2PredictAlphaProgressBar");
            assertEquals("alpha " + step[0], step[1], progress(R.id.F2AlphaBar));
        }
        set(main, "f2BetaAccumulateScore", 0);                   // the beta bar adds each round's score
        // The bar follows the running total: -1500 gives 2000; +1500 makes 0, giving 50; +1500
        // makes 1500, giving -1000; -600 makes 900, giving 0; +20000 makes 20900, giving -11000;
        // -40000 makes -19100, giving 12000.
        int[][] beta = {{-1500, 2000}, {1500, 50}, {1500, -1000}, {-600, 0}, {20000, -11000}, {-40000, 12000}};
        for (int[] step : beta) {
            set(main, "f2PredictionScore", step[0]);
            call(main, "setF2PredictBetaProgressBar");
            assertEquals("beta " + step[0], step[1], progress(R.id.F2BetaBar));
        }
        ProgressBar tie = main.findViewById(R.id.TieBar);
        set(main, "f3PredictionScore", 75.0);
        call(main, "setF3PredictProgressBar");
        // A tie score of 75 shows only as secondary progress, 60, while the main progress stays 0.
        assertEquals(Arrays.asList(0, 60), Arrays.asList(tie.getProgress(), tie.getSecondaryProgress()));
        set(main, "f3PredictionScore", -155.0);                  // 75 - 155 = -80
        call(main, "setF3PredictProgressBar");
        // At a running -80 the reading moves to the main progress, -60, and the secondary progress
        // drops to 0.
        assertEquals(Arrays.asList(-60, 0), Arrays.asList(tie.getProgress(), tie.getSecondaryProgress()));
        // A pairs score of 3 shows as 3, but 7 shows only as 5.
        for (int[] step : new int[][]{{3, 3}, {7, 5}}) {
            set(main, "f4PredictionScore", step[0]);
            call(main, "setF4PredictProgressBar");
            assertEquals(step[1], progress(R.id.PairsBar));
        }
    }
}
