/*
 * Gives typed access to the views of the cstm_plans layout. Both inflate overloads build the tree
 * and hand the root to bind, and a caller holding an already inflated root can call bind directly.
 * bind finds a button, an edit text and three text views under the root, then stores them with the
 * root in final fields. A binding therefore exists only when all five views were found, and it
 * throws otherwise.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class CstmPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final EditText etPromo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvTitle;

  private CstmPlansBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBuyNow,
      @NonNull EditText etPromo, @NonNull TextView tvDesc, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.etPromo = etPromo;
    this.tvDesc = tvDesc;
    this.tvPlanPrice = tvPlanPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CstmPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CstmPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching happens in the separate
    // addView step. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cstm_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CstmPlansBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id naming that view. Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.et_promo;
      EditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new CstmPlansBinding((LinearLayout) rootView, btnBuyNow, etPromo, tvDesc, tvPlanPrice,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
