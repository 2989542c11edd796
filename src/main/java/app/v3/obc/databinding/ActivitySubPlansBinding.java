/*
 * Binds the activity_sub_plans layout to a RelativeLayout, a RecyclerView and a TextView under a
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves rl_plans, rv_plans and
 * tv_empty in that order and returns a binding only when all three are found.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class ActivitySubPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPlans;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySubPlansBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPlans,
      @NonNull RecyclerView rvPlans, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rlPlans = rlPlans;
    this.rvPlans = rvPlans;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a true attachToParent then adds
    // it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if rl_plans exists but rv_plans does not, the
    // second check breaks out with id set to rv_plans, and tv_empty is never checked.
    missingId: {
      id = R.id.rl_plans;
      RelativeLayout rlPlans = ViewBindings.findChildViewById(rootView, id);
      if (rlPlans == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivitySubPlansBinding((LinearLayout) rootView, rlPlans, rvPlans, tvEmpty);
    }
    // Only the break path gets here, and getResourceName turns the recorded id into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
