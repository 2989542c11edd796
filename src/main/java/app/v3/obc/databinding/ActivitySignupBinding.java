/*
 * Maps the activity_signup layout onto ten views: six EditText inputs for district code, confirm
 * password, name, password, share code and phone number, plus a title, the sign-up button, a
 * FrameLayout and a progress bar. inflate builds the tree and passes it to bind. bind checks the
 * ids in field-declaration order and builds the binding only when all ten are present. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appSignUpDistrictCode;

  @NonNull
  public final EditText appSignUpMemberConfirmPassword;

  @NonNull
  public final EditText appSignUpMemberName;

  @NonNull
  public final EditText appSignUpMemberPassword;

  @NonNull
  public final EditText appSignUpMemberShareCode;

  @NonNull
  public final EditText appSignUpPhoneNumber;

  @NonNull
  public final TextView appSignUpTitle;

  @NonNull
  public final Button btnAppSignUp;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText appSignUpDistrictCode, @NonNull EditText appSignUpMemberConfirmPassword,
      @NonNull EditText appSignUpMemberName, @NonNull EditText appSignUpMemberPassword,
      @NonNull EditText appSignUpMemberShareCode, @NonNull EditText appSignUpPhoneNumber,
      @NonNull TextView appSignUpTitle, @NonNull Button btnAppSignUp,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appSignUpDistrictCode = appSignUpDistrictCode;
    this.appSignUpMemberConfirmPassword = appSignUpMemberConfirmPassword;
    this.appSignUpMemberName = appSignUpMemberName;
    this.appSignUpMemberPassword = appSignUpMemberPassword;
    this.appSignUpMemberShareCode = appSignUpMemberShareCode;
    this.appSignUpPhoneNumber = appSignUpPhoneNumber;
    this.appSignUpTitle = appSignUpTitle;
    this.btnAppSignUp = btnAppSignUp;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView rather than by the inflater, so that the
    // inflater returns the layout root and bind receives it.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id before searching, so a null result can break straight out of the
    // block with id already set. For example, if appSignUpPhoneNumber and progressBar are both
    // missing, the sixth lookup breaks with id set to appSignUpPhoneNumber, and the progress bar
    // is never looked up.
    missingId: {
      id = R.id.appSignUpDistrictCode;
      EditText appSignUpDistrictCode = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpDistrictCode == null) {
        break missingId;
      }

      id = R.id.appSignUpMemberConfirmPassword;
      EditText appSignUpMemberConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpMemberConfirmPassword == null) {
        break missingId;
      }

      id = R.id.appSignUpMemberName;
      EditText appSignUpMemberName = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpMemberName == null) {
        break missingId;
      }

      id = R.id.appSignUpMemberPassword;
      EditText appSignUpMemberPassword = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpMemberPassword == null) {
        break missingId;
      }

      id = R.id.appSignUpMemberShareCode;
      EditText appSignUpMemberShareCode = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpMemberShareCode == null) {
        break missingId;
      }

      id = R.id.appSignUpPhoneNumber;
      EditText appSignUpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.appSignUpTitle;
      TextView appSignUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSignUpTitle == null) {
        break missingId;
      }

      id = R.id.btnAppSignUp;
      Button btnAppSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSignUp == null) {
        break missingId;
      }

      // This is the ninth of ten checks, so the FrameLayout is required just like the input
      // fields; if it is absent, construction fails even though all the inputs were found.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass, so a missing view is
      // reported before a root of the wrong type would throw.
      return new ActivitySignupBinding((LinearLayout) rootView, appSignUpDistrictCode,
          appSignUpMemberConfirmPassword, appSignUpMemberName, appSignUpMemberPassword,
          appSignUpMemberShareCode, appSignUpPhoneNumber, appSignUpTitle, btnAppSignUp, frameLayout,
          progressBar);
    }
    // getResourceName makes the numeric id readable in the NullPointerException message, as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
