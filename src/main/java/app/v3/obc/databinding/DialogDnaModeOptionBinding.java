/*
 * Binds the dialog_dna_mode_option layout, which has a title text view and three buttons,
 * DNAOptionDFN, DNAOptionMTG and DNAOptionOFN, under a LinearLayout root. The inflate overloads
 * create the tree and pass it to bind. bind looks up each view by id and builds the instance only
 * when all four are present; otherwise it throws with the resource name of the missing id.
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

public final class DialogDnaModeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button DNAOptionDFN;

  @NonNull
  public final Button DNAOptionMTG;

  @NonNull
  public final Button DNAOptionOFN;

  @NonNull
  public final TextView dnaModeOptionTitle;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private DialogDnaModeOptionBinding(@NonNull LinearLayout rootView, @NonNull Button DNAOptionDFN,
      @NonNull Button DNAOptionMTG, @NonNull Button DNAOptionOFN,
      @NonNull TextView dnaModeOptionTitle) {
    this.rootView = rootView;
    this.DNAOptionDFN = DNAOptionDFN;
    this.DNAOptionMTG = DNAOptionMTG;
    this.DNAOptionOFN = DNAOptionOFN;
    this.dnaModeOptionTitle = dnaModeOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnaModeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDnaModeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent; bind must
    // receive the root.
    View root = inflater.inflate(R.layout.dialog_dna_mode_option, parent, false);
    // Needs a non-null parent when true; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDnaModeOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checked in the order DNAOptionDFN, DNAOptionMTG, DNAOptionOFN, then the title. The first
    // null jumps past the return to the throw, with id left at that view's id.
    missingId: {
      id = R.id.DNAOptionDFN;
      Button DNAOptionDFN = ViewBindings.findChildViewById(rootView, id);
      if (DNAOptionDFN == null) {
        break missingId;
      }

      id = R.id.DNAOptionMTG;
      Button DNAOptionMTG = ViewBindings.findChildViewById(rootView, id);
      if (DNAOptionMTG == null) {
        break missingId;
      }

      id = R.id.DNAOptionOFN;
      Button DNAOptionOFN = ViewBindings.findChildViewById(rootView, id);
      if (DNAOptionOFN == null) {
        break missingId;
      }

      id = R.id.dnaModeOptionTitle;
      TextView dnaModeOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnaModeOptionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException at this point.
      return new DialogDnaModeOptionBinding((LinearLayout) rootView, DNAOptionDFN, DNAOptionMTG,
          DNAOptionOFN, dnaModeOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
