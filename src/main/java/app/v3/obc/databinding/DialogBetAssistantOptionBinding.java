/*
 * Binds the dialog_bet_assistant_option layout: three buttons and a title text view under a
 * LinearLayout root. Both inflate overloads end in bind, which searches the four views in field
 * order. It builds the binding only when every one exists and throws on the first one missing. The
 * fields are final, so each binding keeps the views found when it was created.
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

public final class DialogBetAssistantOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly but cannot reassign them.
   */
  @NonNull
  public final Button activateCRMapTool;

  @NonNull
  public final Button activateDNATool;

  @NonNull
  public final TextView assistantModeOptionTitle;

  @NonNull
  public final Button btnReturn;

  private DialogBetAssistantOptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateCRMapTool, @NonNull Button activateDNATool,
      @NonNull TextView assistantModeOptionTitle, @NonNull Button btnReturn) {
    this.rootView = rootView;
    this.activateCRMapTool = activateCRMapTool;
    this.activateDNATool = activateDNATool;
    this.assistantModeOptionTitle = assistantModeOptionTitle;
    this.btnReturn = btnReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetAssistantOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetAssistantOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The addView step after it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bet_assistant_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetAssistantOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so it always holds the ID of the view being searched.
    // Example: if activateDNATool is missing, the break leaves id at R.id.activateDNATool, and the
    // message names it even though activateCRMapTool was found.
    missingId: {
      id = R.id.activateCRMapTool;
      Button activateCRMapTool = ViewBindings.findChildViewById(rootView, id);
      if (activateCRMapTool == null) {
        break missingId;
      }

      id = R.id.activateDNATool;
      Button activateDNATool = ViewBindings.findChildViewById(rootView, id);
      if (activateDNATool == null) {
        break missingId;
      }

      id = R.id.assistantModeOptionTitle;
      TextView assistantModeOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantModeOptionTitle == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of
      // reporting a missing ID.
      return new DialogBetAssistantOptionBinding((LinearLayout) rootView, activateCRMapTool,
          activateDNATool, assistantModeOptionTitle, btnReturn);
    }
    // The message uses the readable resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
