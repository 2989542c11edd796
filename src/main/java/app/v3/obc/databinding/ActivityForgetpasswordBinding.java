/*
 * Maps the activity_forgetpassword layout onto five typed fields: phone-number and country-code
 * inputs, a title, an SMS request button and a progress bar. The inflate overloads build the tree
 * and hand it to bind. bind looks up each view in a fixed order and calls the private constructor
 * only when every one is found. The root is cast to LinearLayout, so binding a tree whose root is
 * another type throws ClassCastException.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class ActivityForgetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appForgetPasswordPhoneNumber;

  @NonNull
  public final TextView appForgetPasswordTitle;

  @NonNull
  public final Button btnRequestSMS;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final ProgressBar forgotProgressBar;

  private ActivityForgetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText appForgetPasswordPhoneNumber, @NonNull TextView appForgetPasswordTitle,
      @NonNull Button btnRequestSMS, @NonNull EditText etCountryCode,
      @NonNull ProgressBar forgotProgressBar) {
    this.rootView = rootView;
    this.appForgetPasswordPhoneNumber = appForgetPasswordPhoneNumber;
    this.appForgetPasswordTitle = appForgetPasswordTitle;
    this.btnRequestSMS = btnRequestSMS;
    this.etCountryCode = etCountryCode;
    this.forgotProgressBar = forgotProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params;
    // they are applied only once the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with attach true would
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // names the view that failed. For example, if both the title and the button are absent, the
    // message names appForgetPasswordTitle, because it is checked second and the button fourth.
    missingId: {
      id = R.id.appForgetPasswordPhoneNumber;
      EditText appForgetPasswordPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (appForgetPasswordPhoneNumber == null) {
        break missingId;
      }

      id = R.id.appForgetPasswordTitle;
      TextView appForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (appForgetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.btnRequestSMS;
      Button btnRequestSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestSMS == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.forgotProgressBar;
      ProgressBar forgotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (forgotProgressBar == null) {
        break missingId;
      }

      return new ActivityForgetpasswordBinding((LinearLayout) rootView,
          appForgetPasswordPhoneNumber, appForgetPasswordTitle, btnRequestSMS, etCountryCode,
          forgotProgressBar);
    }
    // Reached only through a break, so the return inside the block was skipped and id holds the
    // first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
