package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for Stripe's CardMultilineWidget (stripe-android does not resolve here): three fields,
 * card number, expiry MM/YY and CVC, and validateAllFields telling whether all three are
 * complete.
 */
public class CardMultilineWidget extends LinearLayout {
    private final EditText cardNumber, expiryDate, cvc;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryDate = field(context, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvc = field(context, "CVC", InputType.TYPE_CLASS_NUMBER);
    }

    private EditText field(Context context, String hint, int inputType) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(inputType);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void setCardNumber(String number) {
        cardNumber.setText(number);
    }

    public void setExpiryDate(int month, int year) {
        expiryDate.setText(String.format("%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String code) {
        cvc.setText(code);
    }

    /**
     * True when the number has 12-19 digits, the expiry is MM/YY with a month 01-12 and the CVC
     * has 3-4 digits.
     */
    public boolean validateAllFields() {
        return String.valueOf(cardNumber.getText()).matches("\\d{12,19}")
                && String.valueOf(expiryDate.getText()).matches("(0[1-9]|1[0-2])/\\d\\d")
                && String.valueOf(cvc.getText()).matches("\\d{3,4}");
    }
}
