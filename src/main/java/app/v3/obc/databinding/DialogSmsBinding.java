/*
 * Binds the dialog_sms layout: a title, an EditText named dialogSMSVerifyCode, and cancel and OK
 * buttons under a LinearLayout root. The inflate overloads build the tree and hand it to bind.
 * bind finds the four views by id and returns a binding only when all of them are found; otherwise
 * it throws with the missing view's resource name.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSMSBtnCancel;

  @NonNull
  public final Button dialogSMSBtnOK;

  @NonNull
  public final TextView dialogSMSTitle;

  /**
   * Typed as EditText, so a view with this id of any type that is not an EditText fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final EditText dialogSMSVerifyCode;

  /**
   * Private; only bind creates instances, and only after all four views are found.
   */
  private DialogSmsBinding(@NonNull LinearLayout rootView, @NonNull Button dialogSMSBtnCancel,
      @NonNull Button dialogSMSBtnOK, @NonNull TextView dialogSMSTitle,
      @NonNull EditText dialogSMSVerifyCode) {
    this.rootView = rootView;
    this.dialogSMSBtnCancel = dialogSMSBtnCancel;
    this.dialogSMSBtnOK = dialogSMSBtnOK;
    this.dialogSMSTitle = dialogSMSTitle;
    this.dialogSMSVerifyCode = dialogSMSVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_sms, parent, false);
    // When true, parent must be non-null, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order is cancel, OK, title, then the input field; the first absent view ends the search,
    // and its id is what the throw reports.
    missingId: {
      id = R.id.dialogSMSBtnCancel;
      Button dialogSMSBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSMSBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialogSMSBtnOK;
      Button dialogSMSBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogSMSBtnOK == null) {
        break missingId;
      }

      id = R.id.dialogSMSTitle;
      TextView dialogSMSTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSMSTitle == null) {
        break missingId;
      }

      id = R.id.dialogSMSVerifyCode;
      EditText dialogSMSVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogSMSVerifyCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogSmsBinding((LinearLayout) rootView, dialogSMSBtnCancel, dialogSMSBtnOK,
          dialogSMSTitle, dialogSMSVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
