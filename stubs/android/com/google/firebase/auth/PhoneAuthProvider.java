package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth's phone verification (firebase-auth is not served here). No SMS is
 * sent: verifyPhoneNumber checks the number ("+" and digits), issues a verification id and a
 * random six-digit code, writes the code to the Android log (tag "PhoneAuthStandIn", message
 * "code <code> for <number>") and calls onCodeSent on the main thread. A malformed number gets
 * onVerificationFailed with FirebaseAuthInvalidCredentialsException.
 */
public class PhoneAuthProvider {
    private static final String TAG = "PhoneAuthStandIn";
    private static final SecureRandom random = new SecureRandom();
    /** verification id -> code issued with it */
    private static final Map<String, String> issued = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber;
        if (number == null || !number.matches("\\+\\d+")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("Invalid phone number: " + number)));
        } else {
            String verificationId = UUID.randomUUID().toString();
            String code = String.format("%06d", random.nextInt(1000000));
            issued.put(verificationId, code);
            Log.i(TAG, "code " + code + " for " + number);
            main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** True when the credential carries the code issued with its verification id. */
    static boolean isIssued(PhoneAuthCredential credential) {
        String code = issued.get(credential.verificationId);
        return code != null && code.equals(credential.smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
