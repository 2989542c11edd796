/*
 * Wraps the views of the update-password dialog layout in typed references, so callers skip
 * repeated id lookups. A binding comes from inflating the layout through either inflate method,
 * both of which end in bind, or from calling bind on a root that is already inflated. bind checks
 * that all five required views exist under the root and fails at once with the missing view's
 * resource name. Once built, the binding only hands out the view objects it was given.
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

public final class DialogUpdatePasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root it receives to LinearLayout, so a root of
   * another type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelUpdatePasswd;

  @NonNull
  public final Button btnConfirmUpdatePasswd;

  @NonNull
  public final TextView dialogNewPasswordTitle;

  @NonNull
  public final EditText dialogUpdatePasswdOne;

  @NonNull
  public final EditText dialogUpdatePasswdTwo;

  private DialogUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelUpdatePasswd, @NonNull Button btnConfirmUpdatePasswd,
      @NonNull TextView dialogNewPasswordTitle, @NonNull EditText dialogUpdatePasswdOne,
      @NonNull EditText dialogUpdatePasswdTwo) {
    this.rootView = rootView;
    this.btnCancelUpdatePasswd = btnCancelUpdatePasswd;
    this.btnConfirmUpdatePasswd = btnConfirmUpdatePasswd;
    this.dialogNewPasswordTitle = dialogNewPasswordTitle;
    this.dialogUpdatePasswdOne = dialogUpdatePasswdOne;
    this.dialogUpdatePasswdTwo = dialogUpdatePasswdTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, so
    // whoever adds the returned root later supplies its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent build the root's layout params;
    // the root is then added by hand only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnCancelUpdatePasswd;
      Button btnCancelUpdatePasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpdatePasswd == null) {
        break missingId;
      }

      id = R.id.btnConfirmUpdatePasswd;
      Button btnConfirmUpdatePasswd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUpdatePasswd == null) {
        break missingId;
      }

      id = R.id.dialogNewPasswordTitle;
      TextView dialogNewPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPasswordTitle == null) {
        break missingId;
      }

      id = R.id.dialogUpdatePasswdOne;
      EditText dialogUpdatePasswdOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdatePasswdOne == null) {
        break missingId;
      }

      id = R.id.dialogUpdatePasswdTwo;
      EditText dialogUpdatePasswdTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdatePasswdTwo == null) {
        break missingId;
      }

      return new DialogUpdatePasswordBinding((LinearLayout) rootView, btnCancelUpdatePasswd,
          btnConfirmUpdatePasswd, dialogNewPasswordTitle, dialogUpdatePasswdOne,
          dialogUpdatePasswdTwo);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/dialogUpdatePasswdTwo when only the second EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
