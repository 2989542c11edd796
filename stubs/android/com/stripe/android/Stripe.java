package com.stripe.android;

import java.util.UUID;

/**
 * Stand-in for Stripe's payment client (stripe-android does not resolve here). No payment service
 * stands behind it: confirmPayment answers unpaid (onError) unless a test has called
 * setPaidForTest(true); then it answers paid (onSuccess) with a new payment id.
 */
public class Stripe {
    private static boolean paid;

    public static void setPaidForTest(boolean paid) {
        Stripe.paid = paid;
    }

    public void confirmPayment(int amount, ApiResultCallback<String> callback) {
        if (paid) {
            callback.onSuccess("pi_" + UUID.randomUUID() + "_" + amount);
        } else {
            callback.onError(new Exception("payment of " + amount + " not paid"));
        }
    }
}
