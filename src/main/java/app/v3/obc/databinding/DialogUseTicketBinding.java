/*
 * Gives typed access to the title and ticket list of the ticket-choice dialog layout, made either
 * by inflating that layout or by binding a root that already exists. Both inflate paths end in
 * bind, which needs both views to be present and otherwise throws with the name of the first one
 * missing.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogUseTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChooseTicketTitle;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvTickets;

  private DialogUseTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogChooseTicketTitle, @NonNull RecyclerView rvTickets) {
    this.rootView = rootView;
    this.dialogChooseTicketTitle = dialogChooseTicketTitle;
    this.rvTickets = rvTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; adding to parent happens
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_use_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dialogChooseTicketTitle;
      TextView dialogChooseTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChooseTicketTitle == null) {
        break missingId;
      }

      // The list is found by R.id.rv_tickets, whose spelling differs from the field name
      // rvTickets, so an error for this view shows rv_tickets.
      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      return new DialogUseTicketBinding((LinearLayout) rootView, dialogChooseTicketTitle,
          rvTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
