/*
 * Binds the db_option layout, a LinearLayout root holding a single text view. inflate builds the
 * tree and passes the root to bind, and bind returns a binding only when that text view is
 * present.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DbOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView databaseOption;

  private DbOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView databaseOption) {
    this.rootView = rootView;
    this.databaseOption = databaseOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DbOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DbOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by addView, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.db_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DbOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is database_option, which maps to the field databaseOption. A failure here
      // reports that underscore name.
      id = R.id.database_option;
      TextView databaseOption = ViewBindings.findChildViewById(rootView, id);
      if (databaseOption == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new DbOptionBinding((LinearLayout) rootView, databaseOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
