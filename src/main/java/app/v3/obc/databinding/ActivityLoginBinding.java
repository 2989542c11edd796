package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCopyright;

  @NonNull
  public final TextView appForgetPassword;

  @NonNull
  public final ImageView appLanguage;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final EditText appMemberId;

  @NonNull
  public final EditText appMemberPassword;

  @NonNull
  public final TextView appSignUp;

  @NonNull
  public final Button btnAppLogin;

  @NonNull
  public final ProgressBar loginProgressBar;

  /**
   * Stores references only and does no lookups or checks, so the non-null guarantee on the fields
   * rests on bind being its only caller.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView appCopyright,
      @NonNull TextView appForgetPassword, @NonNull ImageView appLanguage,
      @NonNull ImageView appLogo, @NonNull EditText appMemberId,
      @NonNull EditText appMemberPassword, @NonNull TextView appSignUp,
      @NonNull Button btnAppLogin, @NonNull ProgressBar loginProgressBar) {
    this.rootView = rootView;
    this.appCopyright = appCopyright;
    this.appForgetPassword = appForgetPassword;
    this.appLanguage = appLanguage;
    this.appLogo = appLogo;
    this.appMemberId = appMemberId;
    this.appMemberPassword = appMemberPassword;
    this.appSignUp = appSignUp;
    this.btnAppLogin = btnAppLogin;
    this.loginProgressBar = loginProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching is then done
    // with addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives failure a single exit: any null lookup breaks to the code after it
    // and skips the return. The nine lookups run in field order. For example, if the layout lacks
    // both appMemberPassword and btnAppLogin, the break happens at the sixth lookup with id set to
    // appMemberPassword, and the later lookups are never tried.
    missingId: {
      id = R.id.appCopyright;
      TextView appCopyright = ViewBindings.findChildViewById(rootView, id);
      if (appCopyright == null) {
        break missingId;
      }

      id = R.id.appForgetPassword;
      TextView appForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (appForgetPassword == null) {
        break missingId;
      }

      id = R.id.appLanguage;
      ImageView appLanguage = ViewBindings.findChildViewById(rootView, id);
      if (appLanguage == null) {
        break missingId;
      }

      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appMemberId;
      EditText appMemberId = ViewBindings.findChildViewById(rootView, id);
      if (appMemberId == null) {
        break missingId;
      }

      id = R.id.appMemberPassword;
      EditText appMemberPassword = ViewBindings.findChildViewById(rootView, id);
      if (appMemberPassword == null) {
        break missingId;
      }

      id = R.id.appSignUp;
      TextView appSignUp = ViewBindings.findChildViewById(rootView, id);
      if (appSignUp == null) {
        break missingId;
      }

      id = R.id.btnAppLogin;
      Button btnAppLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAppLogin == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing view is reported before a
      // wrong root type could throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, appCopyright, appForgetPassword,
          appLanguage, appLogo, appMemberId, appMemberPassword, appSignUp, btnAppLogin,
          loginProgressBar);
    }
    // Converts the failing id into a readable package:id/entry name so the NullPointerException
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
