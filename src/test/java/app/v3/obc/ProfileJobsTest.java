/*
 * Tests ProfileActivity end to end against the server: loading the profile and tickets,
 * pull-to-refresh, the EULA dialog, sharing, logout, buying a plan through SubPlans and
 * PaymentActivity, and starting a ticket. member creates the account and its server-side state
 * through the API first. open then logs in on LoginActivity, records the session that login saved,
 * and builds the ProfileActivity it started. Each test drives the screen and checks it both
 * through its views and through the server with profile. Because Robolectric builds each screen
 * separately, started pops intents by hand and activity results are passed back with
 * receiveResult.
 */
package app.v3.obc;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static app.v3.obc.AppTestSupport.login;
import static app.v3.obc.AppTestSupport.post;
import static app.v3.obc.AppTestSupport.signUp;
import static app.v3.obc.AppTestSupport.waitForApiThreads;
import static app.v3.obc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.v3.obc.dialog.eulaAgreementDialog;
import app.v3.obc.dialog.useTicketDialog;
import app.v3.obc.models.ProfileResponse;
import app.v3.obc.util.Utilities;

import com.stripe.android.Stripe;
import com.stripe.android.view.CardMultilineWidget;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * ProfileActivity's profile, EULA, share, logout, plan purchase and ticket start, reached by
 * logging in on LoginActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Rule
    public final AppTestSupport.AppState appState = new AppTestSupport.AppState();
    /**
     * memberId is set by member, and session is set by open from the login screen's saved
     * preferences. profile() uses both to query the server.
     */
    private String memberId, session;

    @Before
    public void grantNotificationPermission() {
        // With notification permission already granted, the login screen starts no permission
        // request, so the first intent started(login) sees is the ProfileActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
    }

    @After
    public void restore() {
        // Resets the payment flag after every test, so a test that marked the payment as paid does
        // not affect the next.
        Stripe.setPaidForTest(false);
    }

    // A new member, signed up through the backend's API, with its tickets and EULA answer.
    private void member(boolean eula, int tickets) throws Exception {
        memberId = signUp("Pro", "pw1");
        // Only with eula true does the member start out agreed. Otherwise ProfileActivity shows
        // the EULA dialog.
        if (eula) post("/api/eula/agree", "member_id", memberId);
        String s = login(memberId, "pw1");
        // Every subscription adds one 1-Hour ticket using the session from this API login.
        for (int i = 0; i < tickets; i++) {
            post("/api/plans/subscribe", "member_id", memberId, "m_session_id", s, "ticketType", "1-Hour",
                    "usrPromoCode", "", "platform", "test");
        }
    }

    private JSONObject profile() throws Exception {
        return new JSONObject(post("/api/refresh_profile", "member_id", memberId, "swipe_session_id", session));
    }

    private static ProfileResponse shown(ProfileActivity a) {
        // Reads the activity's private profileResponse field, the profile it last loaded, so the
        // tests can wait on reloads that no view shows directly.
        return ReflectionHelpers.getField(a, "profileResponse");
    }

    private static Intent started(Activity a) {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    // Logs in on LoginActivity and opens the ProfileActivity it starts; returns once the profile shows.
    private ProfileActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.appMemberId)).setText(memberId.substring(1));
        ((EditText) login.findViewById(R.id.appMemberPassword)).setText("pw1");
        login.findViewById(R.id.btnAppLogin).performClick();
        Intent next = started(login);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        session = Utilities.getStringPreferences(login, "MSessionIdPrefs");
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // The member ID view fills only once the profile has loaded, so the wait ends when the
        // screen shows data.
        waitUntil(() -> memberId.contentEquals(((TextView) a.findViewById(R.id.appMemberId)).getText()));
        return a;
    }

    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void loadShowsMemberTicketsAndLinks() throws Exception {
        member(true, 2);
        ProfileActivity a = open();
        // Two tickets of the same type give one row.
        assertEquals(1, count(a, R.id.rv_tickets));   // two 1-Hour tickets, grouped
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty_tickets).getVisibility());
        assertEquals(2, count(a, R.id.rv_social));    // the two social rows of data.tsv
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) a.findViewById(R.id.appVersion)).getText().toString());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        member(true, 0);
        ProfileActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty_tickets).getVisibility());
        // Buys a ticket on the server after the screen has loaded, so only a reload can show it.
        post("/api/plans/subscribe", "member_id", memberId, "m_session_id", session, "ticketType", "1-Day",
                "usrPromoCode", "", "platform", "test");
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeProfileLayout);
        // Calls the layout's refresh listener, taken from its private mListener field, directly
        // instead of performing a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitUntil(() -> count(a, R.id.rv_tickets) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty_tickets).getVisibility());
    }

    @Test
    public void eulaConfirmSticks() throws Exception {
        member(false, 0);
        ProfileActivity a = open();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof eulaAgreementDialog);
        Dialog eula = ShadowDialog.getLatestDialog();
        eula.findViewById(R.id.btnConfirmEula).performClick();
        // Waits for the profile the screen reloads after confirming, which must now show the
        // agreement.
        waitUntil(() -> shown(a).getMemberProfileData().ismAgreement_Status());   // reloaded after the agreement
        // The latest dialog is still the confirmed one, so the reload did not open the EULA dialog
        // again.
        assertSame(eula, ShadowDialog.getLatestDialog());   // no second EULA
        assertTrue(profile().getJSONObject("member_profile_data").getBoolean("mAgreement_Status"));
        waitForApiThreads();
    }

    @Test
    public void shareSendsTheShareCode() throws Exception {
        member(true, 0);
        ProfileActivity a = open();
        a.findViewById(R.id.btnShare).performClick();
        // The started intent is a wrapper whose EXTRA_INTENT holds the actual SEND intent with the
        // share text.
        Intent send = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(profile().getJSONObject("member_profile_data").getString("mShareCode"),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        member(true, 0);
        ProfileActivity a = open();
        a.findViewById(R.id.btnAppLogout).performClick();
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Logout clears the stored member ID to the empty string.
        assertEquals("", Utilities.getStringPreferences(a, "MemberIdPrefs"));
        // The session captured at login is now rejected by the server.
        assertEquals("session-invalid", profile().getString("message"));
        waitForApiThreads();
    }

    @Test
    public void planBoughtThroughPaymentReloadsTheProfile() throws Exception {
        member(true, 0);
        ProfileActivity a = open();
        a.findViewById(R.id.btnInAppPurchase).performClick();
        Intent plansIntent = started(a);
        // Each screen is built from the intent its predecessor started, and each result is handed
        // back with receiveResult. This carries the flow from the profile to plans, then payment,
        // and back.
        SubPlans plans = Robolectric.buildActivity(SubPlans.class, plansIntent).setup().get();
        RecyclerView rows = plans.findViewById(R.id.rv_plans);
        waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.btn_buy_now).performClick();
        Intent payIntent = started(plans);
        // The first plan row carries the price "30".
        assertEquals("30", payIntent.getStringExtra("plan_price"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        CardMultilineWidget card = pay.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        // Set only after a complete card has been entered, so this click reaches the paid path.
        // PaymentActivity then finishes with a result.
        Stripe.setPaidForTest(true);
        pay.findViewById(R.id.payButton).performClick();
        waitUntil(pay::isFinishing);
        shadowOf(plans).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // SubPlans finishes once it has subscribed on the server with the payment result it
        // received.
        waitUntil(plans::isFinishing);   // subscribed on the server
        shadowOf(a).receiveResult(plansIntent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // Handing SubPlans' result to the profile makes it reload. The new 1-Hour ticket then
        // appears as one row.
        waitUntil(() -> count(a, R.id.rv_tickets) == 1);
        assertEquals("1-Hour", shown(a).getMemberProfileData().getFilteredTickets().get(0).getTicket_type());
        waitForApiThreads();
    }

    @Test
    public void ticketStartsAndContinuesOnTheRoundScreen() throws Exception {
        member(true, 1);
        ProfileActivity a = open();
        a.findViewById(R.id.btnStartUse).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof useTicketDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tickets);
        // The dialog's list is measured and laid out by hand so that its first row exists as a
        // child view that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        list.getChildAt(0).performClick();
        Intent round = started(a);
        assertEquals("1-Hour", round.getStringExtra("mTicketInfo"));
        assertEquals(memberId, round.getStringExtra("memberId"));
        assertEquals(session, round.getStringExtra("mSessionId"));
        // The remaining time is sent in milliseconds: 3600000 ms is 60 × 60 × 1000, one full hour
        // for a ticket not yet started.
        assertEquals("3600000", round.getStringExtra("ticketRemainTime"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, round).setup().get();
        String timer = ((TextView) main.findViewById(R.id.ticketTimer)).getText().toString();
        // The pattern allows the first display to be either the full hour or any second of the
        // next minute, since the countdown may already have ticked.
        assertTrue(timer, timer.matches("01:00:00|00:59:[0-5]\\d"));   // counting down from the server's hour
        main.findViewById(R.id.btnGoToProfile).performClick();   // stops its countdown
        // Opened again, the running ticket goes on through the ticket status with what is left of it.
        ProfileActivity again = open();
        again.findViewById(R.id.btnStartUse).performClick();
        long left = Long.parseLong(started(again).getStringExtra("ticketRemainTime"));
        // The second start reports less than the full hour but more than 3,500,000 ms, about 58
        // minutes 20 seconds. This shows the ticket kept running from where it was, rather than
        // restarting.
        assertTrue(left > 3_500_000 && left < 3_600_000);
        waitForApiThreads();
    }
}
