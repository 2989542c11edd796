/*
 * Binds the dialog_card_option layout, a LinearLayout root holding twenty-three required buttons.
 * These are an OK and a return button, thirteen card buttons from cardAce to cardTwo, and four
 * rdBanker and four rdPlayer buttons. inflate builds the tree and delegates to bind, which looks
 * up each button in field order. bind builds the binding only when all twenty-three are found and
 * throws naming the first missing ID. Every field is final, so a binding keeps the views it was
 * created with.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

public final class DialogCardOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two buttons are looked up first. If either is missing, the failure is reported before
   * any card button is checked.
   */
  @NonNull
  public final Button btnCardOptionOk;

  @NonNull
  public final Button btnCardOptionReturn;

  /**
   * The thirteen card fields are declared in alphabetical order, not card rank. The bind lookups
   * follow this same order, so it decides which missing card is reported first.
   */
  @NonNull
  public final Button cardAce;

  @NonNull
  public final Button cardEight;

  @NonNull
  public final Button cardFive;

  @NonNull
  public final Button cardFour;

  @NonNull
  public final Button cardJack;

  @NonNull
  public final Button cardKing;

  @NonNull
  public final Button cardNine;

  @NonNull
  public final Button cardQueen;

  @NonNull
  public final Button cardSeven;

  @NonNull
  public final Button cardSix;

  @NonNull
  public final Button cardTen;

  @NonNull
  public final Button cardThree;

  @NonNull
  public final Button cardTwo;

  /**
   * The ResultTitle entries are typed as Button like the position entries, so the layout must
   * declare them as buttons or subclasses.
   */
  @NonNull
  public final Button rdBankerCardOnePos;

  @NonNull
  public final Button rdBankerCardThreePos;

  @NonNull
  public final Button rdBankerCardTwoPos;

  /**
   * bind reads this view as a Button, the same as the position buttons.
   */
  @NonNull
  public final Button rdBankerResultTitle;

  @NonNull
  public final Button rdPlayerCardOnePos;

  @NonNull
  public final Button rdPlayerCardThreePos;

  @NonNull
  public final Button rdPlayerCardTwoPos;

  @NonNull
  public final Button rdPlayerResultTitle;

  /**
   * Every argument is a Button, so swapping two in a call still compiles and silently wires the
   * wrong view. The argument order must match the order used in bind.
   */
  private DialogCardOptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCardOptionOk,
      @NonNull Button btnCardOptionReturn, @NonNull Button cardAce, @NonNull Button cardEight,
      @NonNull Button cardFive, @NonNull Button cardFour, @NonNull Button cardJack,
      @NonNull Button cardKing, @NonNull Button cardNine, @NonNull Button cardQueen,
      @NonNull Button cardSeven, @NonNull Button cardSix, @NonNull Button cardTen,
      @NonNull Button cardThree, @NonNull Button cardTwo, @NonNull Button rdBankerCardOnePos,
      @NonNull Button rdBankerCardThreePos, @NonNull Button rdBankerCardTwoPos,
      @NonNull Button rdBankerResultTitle, @NonNull Button rdPlayerCardOnePos,
      @NonNull Button rdPlayerCardThreePos, @NonNull Button rdPlayerCardTwoPos,
      @NonNull Button rdPlayerResultTitle) {
    this.rootView = rootView;
    this.btnCardOptionOk = btnCardOptionOk;
    this.btnCardOptionReturn = btnCardOptionReturn;
    this.cardAce = cardAce;
    this.cardEight = cardEight;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardJack = cardJack;
    this.cardKing = cardKing;
    this.cardNine = cardNine;
    this.cardQueen = cardQueen;
    this.cardSeven = cardSeven;
    this.cardSix = cardSix;
    this.cardTen = cardTen;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.rdBankerCardOnePos = rdBankerCardOnePos;
    this.rdBankerCardThreePos = rdBankerCardThreePos;
    this.rdBankerCardTwoPos = rdBankerCardTwoPos;
    this.rdBankerResultTitle = rdBankerResultTitle;
    this.rdPlayerCardOnePos = rdPlayerCardOnePos;
    this.rdPlayerCardThreePos = rdPlayerCardThreePos;
    this.rdPlayerCardTwoPos = rdPlayerCardTwoPos;
    this.rdPlayerResultTitle = rdPlayerResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. A true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.dialog_card_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. Example: with cardJack absent, the checks on cardAce
    // through cardFour pass, the break leaves id at R.id.cardJack, and the message names cardJack
    // even if later buttons are also missing.
    missingId: {
      id = R.id.btnCardOptionOk;
      Button btnCardOptionOk = ViewBindings.findChildViewById(rootView, id);
      if (btnCardOptionOk == null) {
        break missingId;
      }

      id = R.id.btnCardOptionReturn;
      Button btnCardOptionReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCardOptionReturn == null) {
        break missingId;
      }

      // cardAce is looked up before cardEight and the others because the order follows the field
      // list.
      id = R.id.cardAce;
      Button cardAce = ViewBindings.findChildViewById(rootView, id);
      if (cardAce == null) {
        break missingId;
      }

      id = R.id.cardEight;
      Button cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.cardFive;
      Button cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardFour;
      Button cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardJack;
      Button cardJack = ViewBindings.findChildViewById(rootView, id);
      if (cardJack == null) {
        break missingId;
      }

      id = R.id.cardKing;
      Button cardKing = ViewBindings.findChildViewById(rootView, id);
      if (cardKing == null) {
        break missingId;
      }

      id = R.id.cardNine;
      Button cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      id = R.id.cardQueen;
      Button cardQueen = ViewBindings.findChildViewById(rootView, id);
      if (cardQueen == null) {
        break missingId;
      }

      id = R.id.cardSeven;
      Button cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.cardSix;
      Button cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardTen;
      Button cardTen = ViewBindings.findChildViewById(rootView, id);
      if (cardTen == null) {
        break missingId;
      }

      id = R.id.cardThree;
      Button cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      Button cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // The banker position lookups come after all the card buttons. A missing banker button is
      // reported only when every card button exists.
      id = R.id.rdBankerCardOnePos;
      Button rdBankerCardOnePos = ViewBindings.findChildViewById(rootView, id);
      if (rdBankerCardOnePos == null) {
        break missingId;
      }

      id = R.id.rdBankerCardThreePos;
      Button rdBankerCardThreePos = ViewBindings.findChildViewById(rootView, id);
      if (rdBankerCardThreePos == null) {
        break missingId;
      }

      id = R.id.rdBankerCardTwoPos;
      Button rdBankerCardTwoPos = ViewBindings.findChildViewById(rootView, id);
      if (rdBankerCardTwoPos == null) {
        break missingId;
      }

      id = R.id.rdBankerResultTitle;
      Button rdBankerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (rdBankerResultTitle == null) {
        break missingId;
      }

      // The player lookups come last, so a missing player button is reported only after every
      // earlier lookup has passed.
      id = R.id.rdPlayerCardOnePos;
      Button rdPlayerCardOnePos = ViewBindings.findChildViewById(rootView, id);
      if (rdPlayerCardOnePos == null) {
        break missingId;
      }

      id = R.id.rdPlayerCardThreePos;
      Button rdPlayerCardThreePos = ViewBindings.findChildViewById(rootView, id);
      if (rdPlayerCardThreePos == null) {
        break missingId;
      }

      id = R.id.rdPlayerCardTwoPos;
      Button rdPlayerCardTwoPos = ViewBindings.findChildViewById(rootView, id);
      if (rdPlayerCardTwoPos == null) {
        break missingId;
      }

      id = R.id.rdPlayerResultTitle;
      Button rdPlayerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (rdPlayerResultTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The twenty-three found buttons are passed in
      // constructor order, matching the field assignments.
      return new DialogCardOptionBinding((LinearLayout) rootView, btnCardOptionOk,
          btnCardOptionReturn, cardAce, cardEight, cardFive, cardFour, cardJack, cardKing,
          cardNine, cardQueen, cardSeven, cardSix, cardTen, cardThree, cardTwo, rdBankerCardOnePos,
          rdBankerCardThreePos, rdBankerCardTwoPos, rdBankerResultTitle, rdPlayerCardOnePos,
          rdPlayerCardThreePos, rdPlayerCardTwoPos, rdPlayerResultTitle);
    }
    // getResourceName gives the readable name for the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
