/*
 * Holds typed references to the ten views of one game-round row layout: an id text, banker and
 * player point texts, a result text, and for each of the F1 and F2 prefixes a predict text plus a
 * Hit and a NoHit image. The row is inflated through inflate, or an existing root is handed to
 * bind, and either way bind fetches every view before the constructor stores them. A missing view
 * stops construction with an exception naming its id, so a layout edit that drops or renames one
 * of these ids fails at bind time.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class GameRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singleRoundBankerPts;

  /**
   * Hit and NoHit images are separate views for each prefix; this binding sets no visibility on
   * either of them.
   */
  @NonNull
  public final ImageView singleRoundF1Hit;

  @NonNull
  public final ImageView singleRoundF1NoHit;

  @NonNull
  public final TextView singleRoundF1Predict;

  @NonNull
  public final ImageView singleRoundF2Hit;

  @NonNull
  public final ImageView singleRoundF2NoHit;

  @NonNull
  public final TextView singleRoundF2Predict;

  @NonNull
  public final TextView singleRoundId;

  @NonNull
  public final TextView singleRoundPlayerPts;

  @NonNull
  public final TextView singleRoundResult;

  private GameRoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singleRoundBankerPts, @NonNull ImageView singleRoundF1Hit,
      @NonNull ImageView singleRoundF1NoHit, @NonNull TextView singleRoundF1Predict,
      @NonNull ImageView singleRoundF2Hit, @NonNull ImageView singleRoundF2NoHit,
      @NonNull TextView singleRoundF2Predict, @NonNull TextView singleRoundId,
      @NonNull TextView singleRoundPlayerPts, @NonNull TextView singleRoundResult) {
    this.rootView = rootView;
    this.singleRoundBankerPts = singleRoundBankerPts;
    this.singleRoundF1Hit = singleRoundF1Hit;
    this.singleRoundF1NoHit = singleRoundF1NoHit;
    this.singleRoundF1Predict = singleRoundF1Predict;
    this.singleRoundF2Hit = singleRoundF2Hit;
    this.singleRoundF2NoHit = singleRoundF2NoHit;
    this.singleRoundF2Predict = singleRoundF2Predict;
    this.singleRoundId = singleRoundId;
    this.singleRoundPlayerPts = singleRoundPlayerPts;
    this.singleRoundResult = singleRoundResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the row's root do not become layout
    // params; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added after
    // inflation, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.game_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRoundBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Views are checked in alphabetical order of their ids, so if several are missing the error
      // names only the first; with both singleRoundId and singleRoundResult absent, it reports
      // singleRoundId.
      id = R.id.singleRoundBankerPts;
      TextView singleRoundBankerPts = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundBankerPts == null) {
        break missingId;
      }

      id = R.id.singleRoundF1Hit;
      ImageView singleRoundF1Hit = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF1Hit == null) {
        break missingId;
      }

      id = R.id.singleRoundF1NoHit;
      ImageView singleRoundF1NoHit = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF1NoHit == null) {
        break missingId;
      }

      id = R.id.singleRoundF1Predict;
      TextView singleRoundF1Predict = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF1Predict == null) {
        break missingId;
      }

      id = R.id.singleRoundF2Hit;
      ImageView singleRoundF2Hit = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF2Hit == null) {
        break missingId;
      }

      id = R.id.singleRoundF2NoHit;
      ImageView singleRoundF2NoHit = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF2NoHit == null) {
        break missingId;
      }

      id = R.id.singleRoundF2Predict;
      TextView singleRoundF2Predict = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundF2Predict == null) {
        break missingId;
      }

      id = R.id.singleRoundId;
      TextView singleRoundId = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundId == null) {
        break missingId;
      }

      id = R.id.singleRoundPlayerPts;
      TextView singleRoundPlayerPts = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundPlayerPts == null) {
        break missingId;
      }

      id = R.id.singleRoundResult;
      TextView singleRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (singleRoundResult == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned views; the cast still needs the layout's
      // root to be a LinearLayout.
      return new GameRoundBinding((LinearLayout) rootView, singleRoundBankerPts, singleRoundF1Hit,
          singleRoundF1NoHit, singleRoundF1Predict, singleRoundF2Hit, singleRoundF2NoHit,
          singleRoundF2Predict, singleRoundId, singleRoundPlayerPts, singleRoundResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
