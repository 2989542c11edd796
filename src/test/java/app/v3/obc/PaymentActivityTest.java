/*
 * Checks that PaymentActivity refuses to pay, first with an empty card form and then with a
 * complete card whose payment is not reported as paid. Expected messages are taken from the "zh"
 * resources, and after both refusals the screen must still be open.
 */
package app.v3.obc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.v3.obc.helper.LocaleHelper;

import com.stripe.android.view.CardMultilineWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PaymentActivity's refusals; the paid path runs in ProfileJobsTest's plan purchase. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void paymentRefusesAnIncompleteCardAndAnUnpaidAnswer() {
        Intent intent = new Intent(app, PaymentActivity.class).putExtra("plan_price", "30")
                .putExtra("member_id", "+85212345678").putExtra("session_id", "s1");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // The toasts are compared with the Chinese texts because the app shows them in that
        // language when no other choice is stored.
        Resources res = LocaleHelper.setLocale(app, "zh").getResources();

        activity.findViewById(R.id.payButton).performClick();
        assertEquals(res.getString(R.string.str_txt_payment_card_incomplete), ShadowToast.getTextOfLatestToast());

        CardMultilineWidget card = activity.findViewById(R.id.cardInputWidget);
        // Stripe's well-known test card number with a future expiry and a three-digit CVC, so the
        // card check passes and the next refusal comes from the unpaid answer.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        activity.findViewById(R.id.payButton).performClick();
        assertEquals(res.getString(R.string.str_txt_payment_unpaid), ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(activity.isFinishing());
    }
}
