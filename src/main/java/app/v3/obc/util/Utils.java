/*
 * Firebase push setup: one static method that initializes Firebase for the context and, when that
 * succeeds, subscribes the device to the "all" topic.
 */
package app.v3.obc.util;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class Utils {

    /**
     * Subscribes this device to the app's push topic. Without Firebase options in the resources
     * initializeApp returns null and there is nothing to subscribe with. The subscription task is
     * not waited on.
     */
    public static void subNotiTopics(Context context) {
        if (FirebaseApp.initializeApp(context) == null) return;
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }
}
