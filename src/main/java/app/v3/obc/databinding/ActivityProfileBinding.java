package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

import com.smarteist.autoimageslider.SliderView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other layouts, this root is a SwipeRefreshLayout, and
   * getRoot returns that type so callers can reach refresh methods without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView appCopyright;

  @NonNull
  public final TextView appMemberId;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button btnAppLogout;

  @NonNull
  public final Button btnInAppPurchase;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnStartUse;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final RecyclerView rvTickets;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeProfileLayout;

  @NonNull
  public final SliderView topSliderView;

  @NonNull
  public final TextView tvEmptyTickets;

  private ActivityProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView appCopyright, @NonNull TextView appMemberId, @NonNull TextView appVersion,
      @NonNull Button btnAppLogout, @NonNull Button btnInAppPurchase, @NonNull Button btnShare,
      @NonNull Button btnStartUse, @NonNull ImageView personIcon, @NonNull RecyclerView rvSocial,
      @NonNull RecyclerView rvTickets, @NonNull SwipeRefreshLayout swipeProfileLayout,
      @NonNull SliderView topSliderView, @NonNull TextView tvEmptyTickets) {
    this.rootView = rootView;
    this.appCopyright = appCopyright;
    this.appMemberId = appMemberId;
    this.appVersion = appVersion;
    this.btnAppLogout = btnAppLogout;
    this.btnInAppPurchase = btnInAppPurchase;
    this.btnShare = btnShare;
    this.btnStartUse = btnStartUse;
    this.personIcon = personIcon;
    this.rvSocial = rvSocial;
    this.rvTickets = rvTickets;
    this.swipeProfileLayout = swipeProfileLayout;
    this.topSliderView = topSliderView;
    this.tvEmptyTickets = tvEmptyTickets;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; when attachToParent is true, addView
    // attaches it, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twelve lookups run in a fixed order, and each sets id first so that a break reports the
    // right view. For example, if rv_tickets and tv_empty_tickets are both missing, the tenth
    // lookup breaks with id set to rv_tickets, and tv_empty_tickets is never checked.
    missingId: {
      id = R.id.appCopyright;
      TextView appCopyright = ViewBindings.findChildViewById(rootView, id);
      if (appCopyright == null) {
        break missingId;
      }

      id = R.id.appMemberId;
      TextView appMemberId = ViewBindings.findChildViewById(rootView, id);
      if (appMemberId == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnAppLogout;
      Button btnAppLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnAppLogout == null) {
        break missingId;
      }

      id = R.id.btnInAppPurchase;
      Button btnInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppPurchase == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStartUse;
      Button btnStartUse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUse == null) {
        break missingId;
      }

      id = R.id.personIcon;
      ImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.rv_social;
      RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than looked up, so no missing-view check covers it. A
      // root of another type throws ClassCastException here, after the first ten lookups have
      // passed.
      SwipeRefreshLayout swipeProfileLayout = (SwipeRefreshLayout) rootView;

      id = R.id.topSliderView;
      SliderView topSliderView = ViewBindings.findChildViewById(rootView, id);
      if (topSliderView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tickets;
      TextView tvEmptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTickets == null) {
        break missingId;
      }

      // rootView and swipeProfileLayout are passed as the same object, so getRoot and the
      // swipeProfileLayout field refer to one view.
      return new ActivityProfileBinding((SwipeRefreshLayout) rootView, appCopyright, appMemberId,
          appVersion, btnAppLogout, btnInAppPurchase, btnShare, btnStartUse, personIcon, rvSocial,
          rvTickets, swipeProfileLayout, topSliderView, tvEmptyTickets);
    }
    // Reached only by a break; getResourceName converts the failing id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
