package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's provider factory type (firebase-appcheck is not served here).
 */
public interface AppCheckProviderFactory {
}
