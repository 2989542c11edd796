/*
 * Tests the CR-map betting assistant on the round screen against the server's round history for a
 * new member. open signs up and logs in a member, starts MainActivity with roundScreen, picks the
 * first of four databases, and activates the CR map with the chosen mode, baseline and prediction.
 * check then plays results one by one through play, which calls round with card pairs chosen to
 * give P, B or T. After each round it compares the chosen column's side, stake and total with the
 * expected triple. rounds counts the hands across both calls, and leave exits the round screen
 * after each test.
 */
package app.v3.obc;

import static app.v3.obc.AppTestSupport.login;
import static app.v3.obc.AppTestSupport.round;
import static app.v3.obc.AppTestSupport.roundScreen;
import static app.v3.obc.AppTestSupport.shown;
import static app.v3.obc.AppTestSupport.signUp;
import static app.v3.obc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.v3.obc.dialog.LiveDatabaseListDialog;
import app.v3.obc.dialog.betAssistantSettingDialog;
import app.v3.obc.dialog.crConfigDialog;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CR-map assistant: settings -> CR map -> crConfigDialog, then rounds through the card dialog;
 * the chosen column shows the side, stake and total that CRMapping gives after rows 1, 2 and 3.
 */
@RunWith(RobolectricTestRunner.class)
public class CRMapTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by play, check and leave. It stays null if open fails before the
     * activity is built, which leave tolerates.
     */
    private MainActivity main;
    /**
     * The number of hands played so far, passed to round as the round number and used to label a
     * failed assertion.
     */
    private int rounds;

    @After
    public void leave() {
        // Leaves the round screen through its profile button after every test. The isFinishing
        // check skips this when the test has already left.
        if (main != null && !main.isFinishing()) main.findViewById(R.id.btnGoToProfile).performClick();
    }

    // A new member (so a new round history on the server) with a running ticket, the first
    // database, and the CR map set up through the dialogs.
    private void open(int mode, int baseline, int genesis) throws Exception {
        String memberId = signUp("CR", "pw1");
        main = Robolectric.buildActivity(MainActivity.class, roundScreen(app, memberId, login(memberId, "pw1"))).setup().get();
        ListView databases = shown(LiveDatabaseListDialog.class).findViewById(R.id.dbListView);
        // The list fills from the server, so the test waits until the adapter holds all four
        // databases before clicking the first row.
        waitUntil(() -> databases.getAdapter() != null && databases.getAdapter().getCount() == 4);
        databases.performItemClick(null, 0, databases.getItemIdAtPosition(0));
        shown(betAssistantSettingDialog.class).findViewById(R.id.activateCRMapTool).performClick();
        Dialog config = shown(crConfigDialog.class);
        // The mode, baseline and prediction buttons are clicked before OK so the settings are in
        // place when the dialog is confirmed. The dialog must close on OK.
        for (int id : new int[]{mode, baseline, genesis, R.id.btnOK}) config.findViewById(id).performClick();
        assertFalse(config.isShowing());
    }

    // One hand through the card dialog (P: 5 against 0, B: 0 against 5, T: 5 against 5), then
    // waits for the server's reply to reach the round list.
    private void play(String result) {
        // The first hand is "10,J" only when B wins, and the second only when P wins. A tie gives
        // both "5,K", and the round number advances on every call.
        round(main, result.equals("B") ? "10,J" : "5,K", result.equals("P") ? "10,J" : "5,K", ++rounds);
    }

    // Each step: this round's result, then the column's side, stake and total after it.
    private void check(String[][] steps, int side, int stake, int total) {
        // Each step plays one hand first, so the three texts read after it reflect that round.
        for (String[] step : steps) {
            play(step[0]);
            TextView sideView = main.findViewById(side);
            assertEquals("round " + rounds, Arrays.asList(step[1], step[2], step[3]), Arrays.asList(sideView.getText().toString(),
                    ((TextView) main.findViewById(stake)).getText().toString(), ((TextView) main.findViewById(total)).getText().toString()));
            // A "-" side means no bet in that column, and the side cell must then also be black.
            if (step[1].equals("-")) assertEquals(app.getColor(R.color.black), ((ColorDrawable) sideView.getBackground()).getColor());
        }
    }

    @Test
    public void basicCBetsTheF1BlocksAndAddsRowsTwoAndThree() throws Exception {
        // BASIC mode with the F1 baseline and the C prediction, which shows only the C column. The
        // steps therefore read the GC views.
        open(R.id.crMapModeBASIC, R.id.crMapF1Baseline, R.id.displayOptionPredict_C);
        assertEquals(View.VISIBLE, main.findViewById(R.id.CRMapGCResult).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.CRMapGRResult).getVisibility());
        // F1 (the side with most results so far) predicts P after each of these rounds.
        check(new String[][]{
                {"P", "P", "1", "0"},       // row 1: block A = P, stake 1
                {"P", "P", "1", "1"},       // row 2: A (P) hit: +1; block B = P, stake 1
                {"B", "-", "0", "0"},       // row 3: B (P) missed: -1; cycle closed, point 0
                {"T", "-", "0", "0"},       // a tie is no row
                {"P", "P", "1", "0"},       // row 1 of the next cycle
                {"B", "P", "2", "-1"},      // row 2: A missed: -1, stake 2 on block B
                {"P", "-", "0", "1"}},      // row 3: B hit: +2
                R.id.CRMapGCResult, R.id.CRMapGCBetResult, R.id.CRMapGCWLResult);
    }

    @Test
    public void extremeRBetsAgainstTheF2BlocksAndAddsOnceAfterRowThree() throws Exception {
        // EXTREME mode with the F2 baseline and the R prediction, which shows only the R column.
        // The steps therefore read the GR views.
        open(R.id.crMapModeExtreme, R.id.crMapF2Baseline, R.id.displayOptionPredict_R);
        assertEquals(View.GONE, main.findViewById(R.id.CRMapGCResult).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.CRMapGRResult).getVisibility());
        // F2 follows a run of two or more and expects a chop after a single result:
        // P -> B, PP -> P, PPB -> P, PPBB -> B, PPBBB -> B, PPBBBP -> B.
        // EXTREME's R rows compare the blocks only: A = B gives stake 2 and -1 then -2 at row 3,
        // A != B gives stake 0 and +1.
        check(new String[][]{
                {"P", "P", "1", "0"},       // row 1: block A = B, R bets P at stake 1
                {"P", "-", "0", "0"},       // row 2: block B = P differs from A: +1, stake 0
                {"B", "-", "0", "1"},       // row 3: total +1 added once
                {"B", "P", "1", "1"},       // row 1: block A = B
                {"B", "P", "2", "1"},       // row 2: block B = B equals A: -1, stake 2
                {"P", "-", "0", "-2"}},     // row 3: -2 more, total 1 - 3
                R.id.CRMapGRResult, R.id.CRMapGRBetResult, R.id.CRMapGRWLResult);
    }
}
