package com.stripe.android;

/**
 * Stand-in for Stripe's ApiResultCallback (stripe-android does not resolve here): the answer to a
 * Stripe call.
 */
public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
