/*
 * Binds the cstm_ticket_item layout: a LinearLayout root and two text views inside it. bind takes
 * layoutTicket from the root itself, with no search, then looks up the two text views by ID. It
 * builds the binding only when both are found, and otherwise throws with the first missing ID.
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

public final class CstmTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutTicket and rootView refer to the same LinearLayout, since bind fills both from the root
   * passed in.
   */
  @NonNull
  public final LinearLayout layoutTicket;

  @NonNull
  public final TextView memberFreeTicketAmount;

  @NonNull
  public final TextView memberFreeTicketTitle;

  private CstmTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTicket, @NonNull TextView memberFreeTicketAmount,
      @NonNull TextView memberFreeTicketTitle) {
    this.rootView = rootView;
    this.layoutTicket = layoutTicket;
    this.memberFreeTicketAmount = memberFreeTicketAmount;
    this.memberFreeTicketTitle = memberFreeTicketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CstmTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CstmTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters. With attachToParent true, the addView step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cstm_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CstmTicketItemBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup. A root that is not a LinearLayout therefore fails with
    // ClassCastException before either text view is checked.
    LinearLayout layoutTicket = (LinearLayout) rootView;

    int id;
    missingId: {
      // The ID is recorded before each search, so a break leaves id pointing at the view that was
      // missing. Example: if memberFreeTicketTitle is absent, the message names that ID.
      id = R.id.memberFreeTicketAmount;
      TextView memberFreeTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (memberFreeTicketAmount == null) {
        break missingId;
      }

      id = R.id.memberFreeTicketTitle;
      TextView memberFreeTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberFreeTicketTitle == null) {
        break missingId;
      }

      return new CstmTicketItemBinding((LinearLayout) rootView, layoutTicket, memberFreeTicketAmount,
          memberFreeTicketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
