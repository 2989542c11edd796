package app.v3.obc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.util.Utilities;

import com.stripe.android.Stripe;
import com.stripe.android.view.CardMultilineWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndPaymentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Stripe.setPaidForTest(false);
    }

    @Test
    public void chosenLanguageComesBackThroughLocaleHelper() {
        String[][] codes = {{"zh", "zh-TW"}, {"za", "zh-CN"}, {"en", "en"}, {"ja", "ja"}, {"ko", "ko"},
                {"vi", "vi"}, {"th", "th"}, {"fil", "fil"}, {"in", "id"}};
        String english = LocaleHelper.setLocale(app, "en").getString(R.string.str_btn_login);
        for (String[] code : codes) {
            Resources res = LocaleHelper.setLocale(app, code[0]).getResources();
            assertEquals(code[1], res.getConfiguration().getLocales().get(0).toLanguageTag());
            if (!code[0].equals("en")) {
                assertNotEquals(code[0], english, res.getString(R.string.str_btn_login));
            }
        }
    }

    @Test
    public void buyInSubPlansOpensPaymentWithThePlansPrice() throws Exception {
        String id = AppTestSupport.signUp("buyer", "secret1");
        Utilities.saveStringPreferences(app, "MemberIdPrefs", id);
        Utilities.saveStringPreferences(app, "MSessionIdPrefs", AppTestSupport.login(id, "secret1"));

        SubPlans subPlans = Robolectric.buildActivity(SubPlans.class).setup().get();
        RecyclerView plans = subPlans.findViewById(R.id.rv_plans);
        AppTestSupport.waitUntil(() -> plans.getChildCount() > 0);
        plans.getChildAt(0).findViewById(R.id.btn_buy_now).performClick();

        Intent payment = shadowOf(subPlans).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("30", payment.getStringExtra("plan_price"));
        assertEquals(id, payment.getStringExtra("member_id"));

        shadowOf(subPlans).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("result_data", "pi_1"));
        AppTestSupport.waitUntil(subPlans::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(subPlans).getResultCode());
    }

    @Test
    public void paymentRefusesWhileUnpaidAndReturnsResultWhenPaid() {
        Intent intent = new Intent(app, PaymentActivity.class).putExtra("plan_price", "30")
                .putExtra("member_id", "+85212345678").putExtra("session_id", "s1");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        Resources res = LocaleHelper.setLocale(app, "zh").getResources();

        activity.findViewById(R.id.payButton).performClick();
        assertEquals(res.getString(R.string.str_txt_payment_card_incomplete), ShadowToast.getTextOfLatestToast());

        CardMultilineWidget card = activity.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        activity.findViewById(R.id.payButton).performClick();
        assertEquals(res.getString(R.string.str_txt_payment_unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        Stripe.setPaidForTest(true);
        activity.findViewById(R.id.payButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("result_data").startsWith("pi_"));
    }
}
