/*
 * Binds the cstm_social_items layout, whose root is a RelativeLayout holding one required image
 * view. inflate builds the tree and delegates to bind, which throws when that image is absent.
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

public final class CstmSocialItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLink;

  private CstmSocialItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLink) {
    this.rootView = rootView;
    this.ivLink = ivLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CstmSocialItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CstmSocialItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching is a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cstm_social_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CstmSocialItemsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure here always reports R.id.iv_link as the missing ID.
    missingId: {
      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast fails with ClassCastException.
      return new CstmSocialItemsBinding((RelativeLayout) rootView, ivLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
