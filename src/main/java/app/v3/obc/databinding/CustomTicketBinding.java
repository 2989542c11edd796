/*
 * Binds the custom_ticket layout, a LinearLayout root with one required text view. inflate always
 * routes through bind, which either returns a binding holding that view or throws naming the
 * missing ID.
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

public final class CustomTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTicketType;

  private CustomTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding separately keeps the parent's layout
    // parameters without attaching during inflation. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Since this is the only lookup, a failure always reports tvTicketType.
      id = R.id.tvTicketType;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CustomTicketBinding((LinearLayout) rootView, tvTicketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
