/*
 * Static helpers that tie the tests to one backend server held in a static field and to
 * Robolectric's main looper. backend() must run before screens are built. post() and the member
 * helpers use the same server to prepare members, sessions and tickets directly, without going
 * through the UI. waitUntil drives the main looper so replies the app posts back to it get
 * handled, and hand() and round() drive the round screen's card dialog on top of it. AppState is
 * the per-test rule that undoes global state the app leaves behind.
 */
package app.v3.obc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.v3.obc.dialog.pokerCardOptionDialog;

import backend.BackendServer;

import com.google.firebase.FirebaseApp;

import io.paperdb.Paper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared test helpers: the backend stand-in (stubs/backend) started once on a free port, waiting
 * for the app's OkHttp replies on the main looper, plain form POSTs for test setup (members,
 * sessions, a running ticket), and the round screen's dialogs.
 */
public final class AppTestSupport {
    /**
     * CARDS and CARD_IDS are parallel: a rank's index in CARDS picks the button id at the same
     * index, e.g. "10" is index 9 and maps to R.id.cardTen.
     */
    private static final List<String> CARDS = Arrays.asList("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K");
    private static final int[] CARD_IDS = {R.id.cardAce, R.id.cardTwo, R.id.cardThree, R.id.cardFour, R.id.cardFive,
            R.id.cardSix, R.id.cardSeven, R.id.cardEight, R.id.cardNine, R.id.cardTen, R.id.cardJack, R.id.cardQueen, R.id.cardKing};
    /**
     * Started lazily by backend() and never stopped in this class, so it lives for the rest of the
     * run.
     */
    private static BackendServer backend;

    private AppTestSupport() {
    }

    /**
     * Starts the backend on first use and points obc.apiServer at it. Call it before creating the
     * activity under test: the api classes read the setting when they are constructed. (Each
     * Robolectric sandbox loads this class anew, so the setting is made again on every call.)
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            // Port 0 lets the server take any free port; the chosen address is read back through
            // baseUrl().
            backend = BackendServer.start(0);
        }
        System.setProperty("obc.apiServer", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper and sleeps 10 ms until the condition holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            // Idling first lets replies already queued on the main looper run before the check, so
            // a condition that already holds returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within 15 s");
            }
            try {
                // The pause gives the app's background threads time to deliver replies between
                // looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits until no thread sits in Looper.loop() under an api class: each reply's worker looper
     * must quit once the listener has run, or the thread is held for good.
     */
    public static void waitForApiThreads() {
        // A thread counts only when its stack has both a frame from an app.v3.obc.api class and a
        // Looper.loop frame; other looping threads are ignored.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("app.v3.obc.api."))
                        && Arrays.stream(stack).anyMatch(f -> f.getClassName().equals("android.os.Looper") && f.getMethodName().equals("loop"))));
    }

    /** Form POST of key, value, key, value... to the backend path (e.g. "/api/signup"); returns the body. */
    public static String post(String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        // keyValues is read in pairs, and an odd count makes keyValues[i + 1] throw. For example,
        // "a", "1", "b", "2 3" gives a=1&b=2+3, since URLEncoder turns a space into +.
        for (int i = 0; i < keyValues.length; i += 2) {
            if (i > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(keyValues[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            // backend() is called again so a post made before any screen still starts the server
            // and sets the property.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and above are read from the error stream, so a failed reply's body is
            // returned instead of getInputStream throwing IOException.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            // Closes whichever of the two streams was chosen once it has been read.
            try (in) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An unused 8-digit phone number. */
    public static String freshPhone() {
        // The nanoTime remainder is added to 10,000,000 to make 8 digits, e.g. 123,456,789,012 %
        // 90,000,000 = 66,789,012, giving 76789012.
        return String.valueOf(10_000_000 + System.nanoTime() % 90_000_000L);
    }

    /** Signs up a member with a fresh +852 phone through the backend; returns its member id "+852<phone>". */
    public static String signUp(String name, String password) {
        String phone = freshPhone();
        // The reply body is discarded here; only the phone number is returned.
        post("/api/signup", "signup_district_code", "+852", "signup_phone_number", phone, "signup_member_name", name,
                "signup_member_password", password, "signup_member_confirm_password", password,
                "signup_friend_share_code", "", "session_app_language", "en");
        // The member id is the district code followed by the phone, e.g. phone 76789012 gives
        // "+85276789012".
        return "+852" + phone;
    }

    /** Logs the member in through the backend; returns its mSessionID. */
    public static String login(String memberId, String password) throws JSONException {
        // Throws JSONException when the reply has no mSessionID field.
        return new JSONObject(post("/api/login", "visitor_id", memberId, "visitor_password", password, "current_ip", ""))
                .getString("mSessionID");
    }

    /** Gives the member a running 1-Hour ticket; returns the MainActivity intent with the extras ProfileActivity puts. */
    public static Intent roundScreen(Context context, String memberId, String session) throws JSONException {
        // Subscribing gives the member a 1-Hour ticket. refresh_profile is then read for the first
        // filteredTickets entry's uuid, which ticket/start needs along with the same type.
        post("/api/plans/subscribe", "member_id", memberId, "m_session_id", session, "ticketType", "1-Hour",
                "usrPromoCode", "", "platform", "test");
        String uuid = new JSONObject(post("/api/refresh_profile", "member_id", memberId, "swipe_session_id", session))
                .getJSONObject("member_profile_data").getJSONArray("filteredTickets").getJSONObject(0).getString("ticket_uuid");
        JSONObject ticket = new JSONObject(post("/api/ticket/start", "member_id", memberId, "session_id", session,
                "ticket_type", "1-Hour", "ticket_uuid", uuid));
        // The extras match what ProfileActivity.openMainActivity puts, filled from the
        // ticket/start reply.
        return new Intent(context, MainActivity.class).putExtra("mTicketInfo", ticket.getString("mTicketInfo"))
                .putExtra("memberId", memberId).putExtra("mSessionId", session)
                .putExtra("ticketRemainTime", ticket.getString("ticketRemainTime"));
    }

    /** The latest shown dialog of this type that still shows, or null. */
    public static Dialog shown(Class<?> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest, so the most recently shown match wins, and dismissed
        // dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    // Enters a hand through the round screen's card dialog: the first Player-title tap locks the Player side
    // (cards go to the Banker), the second opens it again and locks the Banker side.
    public static void hand(Activity main, String player, String banker) {
        // Remembered so the wait below can tell a newly opened card dialog from one shown earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.btnNextRound).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof pokerCardOptionDialog);
        Dialog cards = ShadowDialog.getLatestDialog();
        cards.findViewById(R.id.rdPlayerResultTitle).performClick();
        // Each card name picks its button through CARDS and CARD_IDS, e.g. "K,5" taps King then
        // Five; a name not in CARDS gives index -1 and throws.
        for (String c : banker.split(",")) cards.findViewById(CARD_IDS[CARDS.indexOf(c)]).performClick();
        cards.findViewById(R.id.rdPlayerResultTitle).performClick();
        for (String c : player.split(",")) cards.findViewById(CARD_IDS[CARDS.indexOf(c)]).performClick();
        cards.findViewById(R.id.btnCardOptionOk).performClick();
        // OK must close the dialog; if it is still open, the hand was not accepted.
        assertFalse(cards.isShowing());
    }

    // Plays a hand and waits for the server's reply to reach the round list (one row per round plus the next one).
    public static ListView round(Activity main, String player, String banker, int rounds) {
        hand(main, player, banker);
        ListView list = main.findViewById(R.id.obcListView);
        // rounds is the count after this hand; the adapter holds one more row for the next round,
        // so after the first hand the count is 2.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rounds + 1);
        return list;
    }

    /**
     * Per-test app state, as a @Rule: keeps the default uncaught-exception handler (LoginActivity
     * installs one that calls System.exit) and puts it back with restoreHandler() and after the
     * test; then clears FirebaseApp and Paper's "language", which outlive a test in one sandbox.
     */
    public static final class AppState extends ExternalResource {
        private Thread.UncaughtExceptionHandler before;

        @Override
        protected void before() {
            // Captured before the test runs, so a handler installed during it can be undone.
            before = Thread.getDefaultUncaughtExceptionHandler();
        }

        public void restoreHandler() {
            // Public so a test can restore the handler mid-test, not only from after().
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        @Override
        protected void after() {
            restoreHandler();
            FirebaseApp.clearInstancesForTest();
            // Paper needs init before book() even if the test never touched it; deleting
            // "language" makes the next test's screens fall back to "zh".
            Paper.init(RuntimeEnvironment.getApplication());
            Paper.book().delete("language");
        }
    }
}
