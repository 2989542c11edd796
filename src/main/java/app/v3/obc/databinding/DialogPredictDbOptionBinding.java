/*
 * Binds the dialog_predict_db_option layout: a ListView and a title text view under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind finds both views by id and
 * returns a binding, or throws naming the first one that is absent.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogPredictDbOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ListView reference is held here; no adapter or items are set by this class.
   */
  @NonNull
  public final ListView dbListView;

  /**
   * Bound from the id dialogLanguageOptionTitle, looked up in this dialog's own tree, so it is a
   * different view from the field of that name in DialogLanguageOptionBinding.
   */
  @NonNull
  public final TextView dialogLanguageOptionTitle;

  private DialogPredictDbOptionBinding(@NonNull LinearLayout rootView, @NonNull ListView dbListView,
      @NonNull TextView dialogLanguageOptionTitle) {
    this.rootView = rootView;
    this.dbListView = dbListView;
    this.dialogLanguageOptionTitle = dialogLanguageOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPredictDbOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPredictDbOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.dialog_predict_db_option, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPredictDbOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // dbListView is checked first; if it is missing, the title is never looked up and the
    // exception names dbListView.
    missingId: {
      id = R.id.dbListView;
      ListView dbListView = ViewBindings.findChildViewById(rootView, id);
      if (dbListView == null) {
        break missingId;
      }

      id = R.id.dialogLanguageOptionTitle;
      TextView dialogLanguageOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageOptionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPredictDbOptionBinding((LinearLayout) rootView, dbListView,
          dialogLanguageOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
