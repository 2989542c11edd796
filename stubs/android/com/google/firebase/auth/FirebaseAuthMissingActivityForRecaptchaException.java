package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Auth's exception for a verification started without an activity
 * (firebase-auth is not served here).
 */
public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseException {
    public FirebaseAuthMissingActivityForRecaptchaException(String message) {
        super(message);
    }
}
