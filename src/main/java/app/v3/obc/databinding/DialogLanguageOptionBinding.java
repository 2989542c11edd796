/*
 * Binds the dialog_language_option layout: one title text view and nine language buttons under a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind checks the
 * ten ids one at a time and constructs the binding only after every lookup succeeds. The first id
 * that yields no view stops the checks and is reported by resource name in a NullPointerException,
 * so a caller never gets a binding with some buttons missing.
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

public final class DialogLanguageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLanguageOptionTitle;

  @NonNull
  public final Button langCn;

  @NonNull
  public final Button langEng;

  /**
   * The field and the id it is bound from are both spelled langFilipno; a change to the id in the
   * layout needs the same change here.
   */
  @NonNull
  public final Button langFilipno;

  @NonNull
  public final Button langIND;

  @NonNull
  public final Button langJp;

  @NonNull
  public final Button langKr;

  @NonNull
  public final Button langThai;

  @NonNull
  public final Button langVietnam;

  @NonNull
  public final Button langZh;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked as
   * non-null.
   */
  private DialogLanguageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLanguageOptionTitle, @NonNull Button langCn, @NonNull Button langEng,
      @NonNull Button langFilipno, @NonNull Button langIND, @NonNull Button langJp,
      @NonNull Button langKr, @NonNull Button langThai, @NonNull Button langVietnam,
      @NonNull Button langZh) {
    this.rootView = rootView;
    this.dialogLanguageOptionTitle = dialogLanguageOptionTitle;
    this.langCn = langCn;
    this.langEng = langEng;
    this.langFilipno = langFilipno;
    this.langIND = langIND;
    this.langJp = langJp;
    this.langKr = langKr;
    this.langThai = langThai;
    this.langVietnam = langVietnam;
    this.langZh = langZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: no layout params from a container, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is the return value even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_language_option, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ten lookups run in field order. For example, a layout missing both langJp and langZh breaks
    // at langJp with id set to its id, and langKr onward are never searched.
    missingId: {
      id = R.id.dialogLanguageOptionTitle;
      TextView dialogLanguageOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLanguageOptionTitle == null) {
        break missingId;
      }

      id = R.id.langCn;
      Button langCn = ViewBindings.findChildViewById(rootView, id);
      if (langCn == null) {
        break missingId;
      }

      id = R.id.langEng;
      Button langEng = ViewBindings.findChildViewById(rootView, id);
      if (langEng == null) {
        break missingId;
      }

      id = R.id.langFilipno;
      Button langFilipno = ViewBindings.findChildViewById(rootView, id);
      if (langFilipno == null) {
        break missingId;
      }

      id = R.id.langIND;
      Button langIND = ViewBindings.findChildViewById(rootView, id);
      if (langIND == null) {
        break missingId;
      }

      id = R.id.langJp;
      Button langJp = ViewBindings.findChildViewById(rootView, id);
      if (langJp == null) {
        break missingId;
      }

      id = R.id.langKr;
      Button langKr = ViewBindings.findChildViewById(rootView, id);
      if (langKr == null) {
        break missingId;
      }

      id = R.id.langThai;
      Button langThai = ViewBindings.findChildViewById(rootView, id);
      if (langThai == null) {
        break missingId;
      }

      id = R.id.langVietnam;
      Button langVietnam = ViewBindings.findChildViewById(rootView, id);
      if (langVietnam == null) {
        break missingId;
      }

      id = R.id.langZh;
      Button langZh = ViewBindings.findChildViewById(rootView, id);
      if (langZh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLanguageOptionBinding((LinearLayout) rootView, dialogLanguageOptionTitle,
          langCn, langEng, langFilipno, langIND, langJp, langKr, langThai, langVietnam, langZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
