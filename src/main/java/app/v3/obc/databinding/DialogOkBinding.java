/*
 * Binds the dialog_ok layout: a title, a message text view and one button under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind finds the three views by id
 * and returns a binding only when all of them are found; otherwise it throws.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogOkBtnOK;

  @NonNull
  public final TextView dialogOkMessage;

  @NonNull
  public final TextView dialogOkTitle;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DialogOkBinding(@NonNull LinearLayout rootView, @NonNull Button dialogOkBtnOK,
      @NonNull TextView dialogOkMessage, @NonNull TextView dialogOkTitle) {
    this.rootView = rootView;
    this.dialogOkBtnOK = dialogOkBtnOK;
    this.dialogOkMessage = dialogOkMessage;
    this.dialogOkTitle = dialogOkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the dialog root itself; attachment
    // happens below, and only when asked for.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The button is checked before the two text views, so its id is the one reported if it and the
    // title are both absent.
    missingId: {
      id = R.id.dialogOkBtnOK;
      Button dialogOkBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkBtnOK == null) {
        break missingId;
      }

      id = R.id.dialogOkMessage;
      TextView dialogOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkMessage == null) {
        break missingId;
      }

      id = R.id.dialogOkTitle;
      TextView dialogOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogOkBinding((LinearLayout) rootView, dialogOkBtnOK, dialogOkMessage,
          dialogOkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
