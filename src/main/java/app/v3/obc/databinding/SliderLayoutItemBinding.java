/*
 * Binds the single image view of the slider item layout, whose root is a RelativeLayout, either by
 * inflating the item or from a root the caller already holds.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class SliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoImageSlider;

  private SliderLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAutoImageSlider) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutItemBinding bind(@NonNull View rootView) {
    // With one view to check, the lookup is done directly rather than through a labelled block; a
    // missing view still throws with its full resource name.
    ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, R.id.iv_auto_image_slider);
    if (ivAutoImageSlider == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_auto_image_slider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the inflated root to be a RelativeLayout, or it throws ClassCastException.
    return new SliderLayoutItemBinding((RelativeLayout) rootView, ivAutoImageSlider);
  }
}
