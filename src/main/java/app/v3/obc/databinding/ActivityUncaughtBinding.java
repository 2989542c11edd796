/*
 * Wraps the activity_uncaught layout in a binding that holds no child references, only its
 * LinearLayout root. inflate builds the tree and bind casts it. This binding does no id lookups.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.v3.obc.R;

public final class ActivityUncaughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityUncaughtBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUncaughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUncaughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uncaught, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUncaughtBinding bind(@NonNull View rootView) {
    // With nothing to look up there is no resource id to report, so a null root is rejected by an
    // explicit check whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityUncaughtBinding((LinearLayout) rootView);
  }
}
