/*
 * Binds the dialog_eula_agreement layout, a LinearLayout root that holds a WebView and two
 * buttons, btnConfirmEula and btnDenialEula. Inflation goes through bind, which finds the three
 * views by id and either returns a binding holding all of them or throws, naming the first view
 * that is absent.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogEulaAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain WebView; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView agreementWebView;

  @NonNull
  public final Button btnConfirmEula;

  @NonNull
  public final Button btnDenialEula;

  private DialogEulaAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView agreementWebView, @NonNull Button btnConfirmEula,
      @NonNull Button btnDenialEula) {
    this.rootView = rootView;
    this.agreementWebView = agreementWebView;
    this.btnConfirmEula = btnConfirmEula;
    this.btnDenialEula = btnDenialEula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEulaAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEulaAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind casts to LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_eula_agreement, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEulaAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The WebView is looked up first, so when it and a button are both absent, the error names
      // the WebView.
      id = R.id.agreementWebView;
      WebView agreementWebView = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebView == null) {
        break missingId;
      }

      id = R.id.btnConfirmEula;
      Button btnConfirmEula = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEula == null) {
        break missingId;
      }

      id = R.id.btnDenialEula;
      Button btnDenialEula = ViewBindings.findChildViewById(rootView, id);
      if (btnDenialEula == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new DialogEulaAgreementBinding((LinearLayout) rootView, agreementWebView,
          btnConfirmEula, btnDenialEula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
