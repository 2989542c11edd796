/*
 * Holds typed references to the nine buttons and four text views of the dialog_crmap_config
 * layout, so callers can reach them without doing their own id lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds each view by id and returns a complete
 * instance or throws. A caller that already has an inflated tree can call bind directly. All
 * fields are final and are set once in the private constructor, which bind reaches only after
 * every lookup has succeeded, so an instance never holds a partial set of views.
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

public final class DialogCrmapConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView crDisplayOptTitle;

  @NonNull
  public final TextView crMapBaselineTitle;

  @NonNull
  public final TextView crMapConfigDialogTitle;

  @NonNull
  public final Button crMapF1Baseline;

  @NonNull
  public final Button crMapF2Baseline;

  @NonNull
  public final Button crMapModeBASIC;

  @NonNull
  public final Button crMapModeExtreme;

  @NonNull
  public final Button crMapModeSafe;

  @NonNull
  public final TextView crMapModeTitle;

  /**
   * Bound from the id displayOptionPredict_C; the field name drops the underscore, and
   * displayOptionPredictR below does the same with displayOptionPredict_R.
   */
  @NonNull
  public final Button displayOptionPredictC;

  @NonNull
  public final Button displayOptionPredictR;

  private DialogCrmapConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull Button btnReturn, @NonNull TextView crDisplayOptTitle,
      @NonNull TextView crMapBaselineTitle, @NonNull TextView crMapConfigDialogTitle,
      @NonNull Button crMapF1Baseline, @NonNull Button crMapF2Baseline,
      @NonNull Button crMapModeBASIC, @NonNull Button crMapModeExtreme, @NonNull Button crMapModeSafe,
      @NonNull TextView crMapModeTitle, @NonNull Button displayOptionPredictC,
      @NonNull Button displayOptionPredictR) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnReturn = btnReturn;
    this.crDisplayOptTitle = crDisplayOptTitle;
    this.crMapBaselineTitle = crMapBaselineTitle;
    this.crMapConfigDialogTitle = crMapConfigDialogTitle;
    this.crMapF1Baseline = crMapF1Baseline;
    this.crMapF2Baseline = crMapF2Baseline;
    this.crMapModeBASIC = crMapModeBASIC;
    this.crMapModeExtreme = crMapModeExtreme;
    this.crMapModeSafe = crMapModeSafe;
    this.crMapModeTitle = crMapModeTitle;
    this.displayOptionPredictC = displayOptionPredictC;
    this.displayOptionPredictR = displayOptionPredictR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, typed as LinearLayout to match the cast made there.
    return rootView;
  }

  @NonNull
  public static DialogCrmapConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the new view is
    // returned without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmapConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; passing true
    // here would make inflate return parent instead of the new root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_crmap_config, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmapConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the id of the view that was just missed;
    // only a full pass reaches the return inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btnOK;
      // Lookups run in field order and stop at the first null. If both crMapF1Baseline and
      // crMapModeSafe were absent, only crMapF1Baseline would be reported, and the lookups after
      // it would not run.
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.crDisplayOptTitle;
      TextView crDisplayOptTitle = ViewBindings.findChildViewById(rootView, id);
      if (crDisplayOptTitle == null) {
        break missingId;
      }

      id = R.id.crMapBaselineTitle;
      TextView crMapBaselineTitle = ViewBindings.findChildViewById(rootView, id);
      if (crMapBaselineTitle == null) {
        break missingId;
      }

      id = R.id.crMapConfigDialogTitle;
      TextView crMapConfigDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (crMapConfigDialogTitle == null) {
        break missingId;
      }

      id = R.id.crMapF1Baseline;
      Button crMapF1Baseline = ViewBindings.findChildViewById(rootView, id);
      if (crMapF1Baseline == null) {
        break missingId;
      }

      id = R.id.crMapF2Baseline;
      Button crMapF2Baseline = ViewBindings.findChildViewById(rootView, id);
      if (crMapF2Baseline == null) {
        break missingId;
      }

      id = R.id.crMapModeBASIC;
      Button crMapModeBASIC = ViewBindings.findChildViewById(rootView, id);
      if (crMapModeBASIC == null) {
        break missingId;
      }

      id = R.id.crMapModeExtreme;
      Button crMapModeExtreme = ViewBindings.findChildViewById(rootView, id);
      if (crMapModeExtreme == null) {
        break missingId;
      }

      id = R.id.crMapModeSafe;
      Button crMapModeSafe = ViewBindings.findChildViewById(rootView, id);
      if (crMapModeSafe == null) {
        break missingId;
      }

      id = R.id.crMapModeTitle;
      TextView crMapModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (crMapModeTitle == null) {
        break missingId;
      }

      id = R.id.displayOptionPredict_C;
      Button displayOptionPredictC = ViewBindings.findChildViewById(rootView, id);
      if (displayOptionPredictC == null) {
        break missingId;
      }

      id = R.id.displayOptionPredict_R;
      Button displayOptionPredictR = ViewBindings.findChildViewById(rootView, id);
      if (displayOptionPredictR == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogCrmapConfigBinding((LinearLayout) rootView, btnOK, btnReturn,
          crDisplayOptTitle, crMapBaselineTitle, crMapConfigDialogTitle, crMapF1Baseline,
          crMapF2Baseline, crMapModeBASIC, crMapModeExtreme, crMapModeSafe, crMapModeTitle,
          displayOptionPredictC, displayOptionPredictR);
    }
    // Example: if btnReturn is absent, the break at its check leaves id set to btnReturn's id,
    // getResourceName turns it into a name of the form package:id/btnReturn, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as an unchecked exception instead of returning null, so inflate and
    // bind either give a full binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
