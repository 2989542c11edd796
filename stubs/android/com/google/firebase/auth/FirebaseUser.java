package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): the user a phone
 * sign-in produced; the callers only take it from the AuthResult.
 */
public class FirebaseUser {
}
