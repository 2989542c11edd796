/*
 * Shows an alert with a crash title and message taken from the app resources; its OK button
 * dismisses the alert, finishes the activity and ends the process with exit status 1.
 */
package app.v3.obc;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewParent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.paperdb.Paper;

import java.lang.reflect.Field;

public class uncaughtActivity extends AppCompatActivity {
  private String language;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_uncaught);
    Paper.init(this);
    // The stored language is read and defaulted, but the dialog text comes from getResources() and
    // so follows the current configuration.
    language = Paper.book().read("language");
    Resources res = getResources(); // resource handle
    if (language == null) {
      Paper.book().write("language", "zh");
      language = "ZH";
    }

    AlertDialog.Builder alertDialgoCrash = new AlertDialog.Builder(this)
            .setTitle(res.getString(R.string.str_uncaught_err_title))
            .setMessage(res.getString(R.string.str_uncaught_err_msg))
            .setPositiveButton(R.string.str_btn_ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                uncaughtActivity.this.finish();
                // Ends the whole process with exit status 1, not just this activity.
                System.exit(1);
                Intent crash = new Intent();
                crash.putExtra("CRASH", true);
              }
            });
    alertDialgoCrash.show();
  }

  @Override
  public boolean dispatchKeyEvent(final KeyEvent event) {
    // Only on API 28, the view root's private window-focus flag is set to true by reflection
    // before normal key dispatch; if any lookup fails, the stack trace is printed and dispatch
    // continues as usual.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
      try {
        // Forces the window-focus flag on the view root via reflection
        ViewParent viewRoot = getWindow().getDecorView().getParent();
        Field attachInfoField = viewRoot.getClass().getDeclaredField("mAttachInfo");
        attachInfoField.setAccessible(true);
        Object attachInfo = attachInfoField.get(viewRoot);
        Field windowFocused = attachInfo.getClass()
                .getDeclaredField("mHasWindowFocus");
        windowFocused.setAccessible(true);
        windowFocused.set(attachInfo, true);
        Boolean b = (Boolean) windowFocused.get(attachInfo);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return super.dispatchKeyEvent(event);
  }

}
