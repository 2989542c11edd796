/*
 * Binds the dialog_cr_display layout: a LinearLayout root with two buttons and one title text
 * view. inflate builds the tree and passes it to bind, which searches the three views in order.
 * bind returns a binding only when all three are found and throws naming the first missing ID. The
 * title field is named dialogLanguageOptionTitle, and it is bound from the ID of that name.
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

public final class DialogCrDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout IDs use underscores, such as crMapOption_C, while the fields drop them. An error
   * message shows the underscore form, not the field name.
   */
  @NonNull
  public final Button crMapOptionC;

  @NonNull
  public final Button crMapOptionR;

  @NonNull
  public final TextView dialogLanguageOptionTitle;

  private DialogCrDisplayBinding(@NonNull LinearLayout rootView, @NonNull Button crMapOptionC,
      @NonNull Button crMapOptionR, @NonNull TextView dialogLanguageOptionTitle) {
    this.rootView = rootView;
    this.crMapOptionC = crMapOptionC;
    this.crMapOptionR = crMapOptionR;
    this.dialogLanguageOptionTitle = dialogLanguageOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView call handles it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cr_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search. Example: if crMapOption_R is missing, crMapOption_C has
    // already been found, and the break leaves id at R.id.crMapOption_R for the message.
    missingId: {
      id = R.id.crMapOption_C;
      Button crMapOptionC = ViewBindings.findChildViewById(rootView, id);
      if (crMapOptionC == null) {
        break missingId;
      }

      id = R.id.crMapOption_R;
      Button crMapOptionR = ViewBindings.findChildViewById(rootView, id);
      if (crMapOptionR == null) {
        break missingId;
      }

      id = R.id.dialogLanguageOptionTitle;
      TextView dialogLanguageOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageOptionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new DialogCrDisplayBinding((LinearLayout) rootView, crMapOptionC, crMapOptionR,
          dialogLanguageOptionTitle);
    }
    // The thrown message carries the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
