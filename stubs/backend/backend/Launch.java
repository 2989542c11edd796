/*
 * The README's start command (mvn -B -q test-compile exec:exec@launch): starts the backend
 * stand-in (BackendServer) on a free port, points the app's setting obc.apiServer at it and
 * starts the app the way its host runs it here: Robolectric launches the manifest's launcher
 * activity. It prints what the screen shows (the visible texts and hints of its TextViews,
 * Buttons and EditTexts, and of any dialog on top) and, where Robolectric's native graphics run
 * (x86_64), writes a PNG of the screen to target/screen-<Activity>.png. Test and start-command
 * code only, never compiled into the app.
 */
package backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class Launch {
    // nativeruntime-dist-compat 1.0.19 carries its graphics library for x86_64 only
    static final boolean NATIVE_GRAPHICS = System.getProperty("os.arch").matches("amd64|x86_64");

    public static void main(String[] args) {
        BackendServer server = BackendServer.start(0);
        System.setProperty("obc.apiServer", server.baseUrl());
        System.setProperty("robolectric.graphicsMode", NATIVE_GRAPHICS ? "NATIVE" : "LEGACY");
        System.out.println("Backend stand-in: " + server.baseUrl());
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void launcherActivity() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // the app's crash handler calls System.exit; keep the runner's own
            Thread.setDefaultUncaughtExceptionHandler(handler);
            ShadowLooper.idleMainLooper();

            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + launcher.getSimpleName());
            print(root);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("Dialog on top:");
                    print(dialog.getWindow().getDecorView());
                }
            }

            if (NATIVE_GRAPHICS) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target", "screen-" + launcher.getSimpleName() + ".png");
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Picture: " + png.getAbsolutePath());
            } else {
                System.out.println("Picture: none, Robolectric's native graphics do not run on "
                        + System.getProperty("os.arch") + " (nativeruntime-dist-compat 1.0.19 has no library for it)");
            }
        }

        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String kind = view instanceof EditText ? "EditText" : view instanceof Button ? "Button" : "TextView";
                String id = "";
                try {
                    id = " " + view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    // no id, or one made at run time
                }
                String line = "  " + kind + id + ": \"" + text.getText() + "\"";
                if (text.getHint() != null) {
                    line += " (hint \"" + text.getHint() + "\")";
                }
                System.out.println(line);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
