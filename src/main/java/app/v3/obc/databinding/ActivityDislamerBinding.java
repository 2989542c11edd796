/*
 * Connects the activity_dislamer layout to typed view references. inflate builds the view tree and
 * passes it to bind, which finds the one required TextView by id and wraps it together with the
 * LinearLayout root. A missing view stops construction with an exception that names its id, so a
 * returned binding never holds a null view.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class ActivityDislamerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDislamer;

  private ActivityDislamerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDislamer) {
    this.rootView = rootView;
    this.tvDislamer = tvDislamer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDislamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDislamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root and not the
    // parent. The parent still supplies layout params. Attaching is done by hand just below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dislamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDislamerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dislamer;
      TextView tvDislamer = ViewBindings.findChildViewById(rootView, id);
      if (tvDislamer == null) {
        break missingId;
      }

      return new ActivityDislamerBinding((LinearLayout) rootView, tvDislamer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
