/*
 * Starts LoginActivity under Robolectric and checks what its start-up sets off: the notification
 * permission request and the path to the app settings after a denial, the topic subscription in
 * FirebaseMessaging, and the uncaught-exception handler that opens uncaughtActivity. No Play
 * services run in the test, so the subscription never finishes; private Firebase fields are read
 * by reflection to see that it was queued. The crash test blocks System.exit with a security
 * manager for the length of one thread run.
 */
package app.v3.obc;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static app.v3.obc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The crash screen, the notification permission and topics, started from LoginActivity as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.AppState appState = new AppTestSupport.AppState();


    private LoginActivity login() {
        // setup runs the activity through create, start and resume, and the permission request and
        // the topic subscription start during that.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void notificationPermissionIsAskedAndADenialLeadsToTheSettings() {
        LoginActivity login = login();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, asked.requestedPermissions);
        // Robolectric records the request as a started activity with the REQUEST_PERMISSIONS
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        // The denial is passed back with the request's own code, so the activity treats it as the
        // answer to its own request.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_denied_permanently), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names the app's own package.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void appTopicIsSubscribed() throws Exception {
        login();
        // FirebaseMessaging's topic subscriber keeps the operation pending (no Play services here to sync it).
        Task<?> subscriber = (Task<?>) field(FirebaseMessaging.getInstance(), "topicsSubscriberTask");
        // The subscriber task completes asynchronously, and its result holds the queued
        // operations.
        waitUntil(subscriber::isComplete);
        Map<?, ?> pending = (Map<?, ?>) field(subscriber.getResult(), "pendingOperations");
        // Passes once the pending map holds the key for the app's topic.
        waitUntil(() -> pending.containsKey("S!all"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // The field is looked up on the runtime class only, so a field declared in a superclass is
        // not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void uncaughtExceptionOpensTheCrashDialog() throws Exception {
        LoginActivity login = login();
        System.setSecurityManager(new SecurityManager() {      // the handler's System.exit must not end the test JVM
            // Every other permission check passes, so only exit is blocked.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The exit call fails with this exception inside the crashing thread instead of
                // stopping the JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The exception leaves the thread, so the uncaught-exception handler set up during the
            // login runs.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crashing.start();
            // join waits for the handler to finish before the asserts read what it did.
            crashing.join();
        } finally {
            // Reset in finally, so later tests run with no security manager.
            System.setSecurityManager(null);
        }
        // The handler finishes the login screen and starts uncaughtActivity.
        assertTrue(login.isFinishing());
        Intent crash = shadowOf(login).getNextStartedActivity();
        assertEquals(uncaughtActivity.class.getName(), crash.getComponent().getClassName());
        // Built from the recorded intent, the crash screen must show a dialog with the app's crash
        // message.
        Robolectric.buildActivity(uncaughtActivity.class, crash).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.str_uncaught_err_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
