/*
 * Charges the plan price handed in by the starting intent against the card typed into a multiline
 * card widget. onCreate reads the extras, binds the views, applies the stored language (which also
 * labels the pay button with the price) and only then wires the button. A tap checks the card
 * fields first, so only a complete card reaches confirmPayment. Success finishes with the payment
 * id; failure only shows a toast and leaves the screen open for another try.
 */
package app.v3.obc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.v3.obc.helper.LocaleHelper;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardMultilineWidget;

import io.paperdb.Paper;

/**
 * Pays the plan price SubPlans passed with the card typed in; when paid, returns RESULT_OK with
 * the payment id in "result_data".
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    private String language;
    Resources languageRes;
    /**
     * Filled from the intent extras in init(); planPrice must be an integer string because onClick
     * passes it through Integer.parseInt, e.g. "30" becomes 30.
     */
    String planPrice, memberId, sessionId;
    CardMultilineWidget cardInputWidget;
    Button payButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        init();
        ui_init();
        // Must run after ui_init: setLocaleUI writes to payButton, which is null until
        // findViewById has run.
        setLocale();
        payButton.setOnClickListener(this);
    }

    private void init() {
        context = PaymentActivity.this;
        planPrice = getIntent().getStringExtra("plan_price");
        memberId = getIntent().getStringExtra("member_id");
        sessionId = getIntent().getStringExtra("session_id");
    }

    private void ui_init() {
        cardInputWidget = findViewById(R.id.cardInputWidget);
        payButton = findViewById(R.id.payButton);
    }

    private void setLocale() {
        Paper.init(this);
        language = Paper.book().read("language");
        // With no stored language, "zh" is saved so later screens read the same default.
        if (language == null) {
            Paper.book().write("language", "zh");
            language = "zh";
        }
        setLocaleUI(language);
    }

    private void setLocaleUI(String language) {
        languageRes = LocaleHelper.setLocale(this, language).getResources();
        // The price text fills the pay label's format argument as the raw string from the intent.
        payButton.setText(languageRes.getString(R.string.str_btn_pay, planPrice));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payButton) {
            // An incomplete card stops here with a toast; no payment call is made.
            if (!cardInputWidget.validateAllFields()) {
                Toast.makeText(context, languageRes.getString(R.string.str_txt_payment_card_incomplete),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            new Stripe().confirmPayment(Integer.parseInt(planPrice), new ApiResultCallback<String>() {
                @Override
                public void onSuccess(String paymentId) {
                    Intent intent = new Intent();
                    intent.putExtra("result_data", paymentId);
                    // The caller gets RESULT_OK with the id under "result_data", and finish()
                    // hands control back to it.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(Exception e) {
                    // The activity stays open, so the user can correct the card and tap Pay again.
                    Toast.makeText(context, languageRes.getString(R.string.str_txt_payment_unpaid),
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
