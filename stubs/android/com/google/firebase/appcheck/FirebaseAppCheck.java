package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check (firebase-appcheck is not served here): keeps the provider
 * factory the app installs; nothing here asks for App Check tokens.
 */
public class FirebaseAppCheck {
    private static final FirebaseAppCheck instance = new FirebaseAppCheck();
    private AppCheckProviderFactory factory;

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
