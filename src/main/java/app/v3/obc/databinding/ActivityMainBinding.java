/*
 * Gives typed access to the views of the activity_main layout, so callers use fields instead of
 * repeated id lookups. Either inflate method builds the layout and passes its root to bind. bind
 * finds 76 required child views by id, checking them in a fixed order. If every view is found,
 * bind passes them all to the private constructor, which stores each one in a public final field.
 * If any view is missing, no binding is returned: bind throws, naming the id of the first view it
 * could not find.
 */
package app.v3.obc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.v3.obc.R;

/**
 * Each instance belongs to one inflated tree whose root is a LinearLayout. It holds no other
 * state, so the only way to get a populated instance is through bind or the inflate methods that
 * call it.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top view of the layout; getRoot returns it. It is stored as a LinearLayout because bind
   * casts the root to that type, so a layout whose top view is another class fails the cast there
   * rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All 76 public view fields below follow one pattern: each holds the view whose layout id
   * matches the field name, and each is final and marked non-null. The marking holds because bind
   * throws before the constructor runs whenever any of these lookups returns null. A caller never
   * needs a null check on a field, but should keep the binding only as long as the view tree it
   * came from.
   */
  @NonNull
  public final TextView BankerRoundResult;

  @NonNull
  public final TextView BankerRoundResultTitle;

  @NonNull
  public final TextView CRMapGCBetResult;

  @NonNull
  public final TextView CRMapGCResult;

  @NonNull
  public final TextView CRMapGCWLResult;

  @NonNull
  public final TextView CRMapGCWLTitle;

  @NonNull
  public final TextView CRMapGRBetResult;

  @NonNull
  public final TextView CRMapGRResult;

  @NonNull
  public final TextView CRMapGRWLResult;

  @NonNull
  public final TextView CRMapGRWLTitle;

  /**
   * The field name has no underscore, but the layout id bind uses to fill this field is
   * CRMapGenesisC_betTitle. Renaming that id in the layout has to be matched by the lookup in
   * bind, not just by this field.
   */
  @NonNull
  public final TextView CRMapGenesisCBetTitle;

  @NonNull
  public final TextView CRMapGenesisCTitle;

  /**
   * Filled from the id CRMapGenesisR_betTitle, so the field name and the layout id differ here in
   * the same way as for the C field above.
   */
  @NonNull
  public final TextView CRMapGenesisRBetTitle;

  @NonNull
  public final TextView CRMapGenesisRTitle;

  @NonNull
  public final TextView DNABetResult;

  @NonNull
  public final TextView DNABetTitle;

  @NonNull
  public final TextView DNAPredictResult;

  @NonNull
  public final TextView DNAPredictionTitle;

  /**
   * A container rather than a leaf view. Holding the LinearLayout itself lets a caller act on the
   * whole group at once, for example changing its visibility, instead of on each child.
   */
  @NonNull
  public final LinearLayout DNASection;

  @NonNull
  public final TextView DNATotal;

  @NonNull
  public final TextView DNATotalResult;

  @NonNull
  public final TextView F1PredictNegNumber;

  @NonNull
  public final TextView F1PredictNegPercentage;

  @NonNull
  public final TextView F1PredictNegTitle;

  @NonNull
  public final TextView F1PredictPosNumber;

  @NonNull
  public final TextView F1PredictPosPercentage;

  @NonNull
  public final TextView F1PredictPosTitle;

  @NonNull
  public final TextView F1PredictTitle;

  /**
   * Bound as a ProgressBar, so bind casts the found view to that class. A view with this id of
   * another class would fail with a ClassCastException in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final ProgressBar F2AlphaBar;

  @NonNull
  public final ProgressBar F2BetaBar;

  @NonNull
  public final TextView F2PredictNegNumber;

  @NonNull
  public final TextView F2PredictNegPercentage;

  @NonNull
  public final TextView F2PredictNegTitle;

  @NonNull
  public final TextView F2PredictPosNumber;

  @NonNull
  public final TextView F2PredictPosPercentage;

  @NonNull
  public final TextView F2PredictPosTitle;

  @NonNull
  public final TextView F2PredictTitle;

  @NonNull
  public final ProgressBar PairsBar;

  @NonNull
  public final TextView PlayerRoundResult;

  @NonNull
  public final TextView PlayerRoundResultTitle;

  @NonNull
  public final ProgressBar TieBar;

  /**
   * Five of the buttons are ImageButton, but btnNextRound is a plain Button. Changing a button's
   * type in the layout also means changing the field, the constructor parameter and the local
   * variable in bind, or the cast in bind fails.
   */
  @NonNull
  public final ImageButton btnClean;

  @NonNull
  public final ImageButton btnDatabase;

  @NonNull
  public final ImageButton btnGoToProfile;

  @NonNull
  public final ImageButton btnHelpMember;

  @NonNull
  public final Button btnNextRound;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final LinearLayout cBetLayout;

  @NonNull
  public final LinearLayout cBetTitleLayout;

  @NonNull
  public final LinearLayout cPredictLayout;

  @NonNull
  public final LinearLayout cPredictTitleLayout;

  @NonNull
  public final LinearLayout cWinLoseLayout;

  @NonNull
  public final LinearLayout cWinLoseTitleLayout;

  @NonNull
  public final LinearLayout crMapSection;

  @NonNull
  public final TextView displayCurrentDB;

  @NonNull
  public final TextView fOnePredictBankerResult;

  @NonNull
  public final TextView fOnePredictBankerResultTitle;

  @NonNull
  public final TextView fOnePredictPlayerResult;

  @NonNull
  public final TextView fOnePredictPlayerResultTitle;

  @NonNull
  public final TextView fOnePredictTieResult;

  @NonNull
  public final TextView fOnePredictTieResultTitle;

  @NonNull
  public final TextView fOnePredictTitle;

  /**
   * The only ListView in the binding. Its adapter and items are not set here; the binding only
   * hands over the view instance.
   */
  @NonNull
  public final ListView obcListView;

  @NonNull
  public final TextView pRoundId;

  @NonNull
  public final TextView pRoundResult;

  @NonNull
  public final LinearLayout rBetLayout;

  @NonNull
  public final LinearLayout rBetTitleLayout;

  @NonNull
  public final LinearLayout rPredictLayout;

  @NonNull
  public final LinearLayout rPredictTitleLayout;

  @NonNull
  public final LinearLayout rWinLoseLayout;

  @NonNull
  public final LinearLayout rWinLoseTitleLayout;

  @NonNull
  public final TextView strAlpha;

  @NonNull
  public final TextView strBeta;

  @NonNull
  public final TextView strPairs;

  @NonNull
  public final TextView strTie;

  /**
   * The last of the 76 view fields; the field order, the constructor parameter order and the
   * lookup order in bind all end with this view.
   */
  @NonNull
  public final TextView ticketTimer;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * view was found. The parameters are positional and many share a type: 51 are TextView and 14
   * are LinearLayout. Swapping two same-typed arguments still compiles but puts views in the wrong
   * fields, so any new view must be added at the same position here, in the field list and in the
   * call at the end of bind.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView BankerRoundResult,
      @NonNull TextView BankerRoundResultTitle, @NonNull TextView CRMapGCBetResult,
      @NonNull TextView CRMapGCResult, @NonNull TextView CRMapGCWLResult,
      @NonNull TextView CRMapGCWLTitle, @NonNull TextView CRMapGRBetResult,
      @NonNull TextView CRMapGRResult, @NonNull TextView CRMapGRWLResult,
      @NonNull TextView CRMapGRWLTitle, @NonNull TextView CRMapGenesisCBetTitle,
      @NonNull TextView CRMapGenesisCTitle, @NonNull TextView CRMapGenesisRBetTitle,
      @NonNull TextView CRMapGenesisRTitle, @NonNull TextView DNABetResult,
      @NonNull TextView DNABetTitle, @NonNull TextView DNAPredictResult,
      @NonNull TextView DNAPredictionTitle, @NonNull LinearLayout DNASection,
      @NonNull TextView DNATotal, @NonNull TextView DNATotalResult,
      @NonNull TextView F1PredictNegNumber, @NonNull TextView F1PredictNegPercentage,
      @NonNull TextView F1PredictNegTitle, @NonNull TextView F1PredictPosNumber,
      @NonNull TextView F1PredictPosPercentage, @NonNull TextView F1PredictPosTitle,
      @NonNull TextView F1PredictTitle, @NonNull ProgressBar F2AlphaBar,
      @NonNull ProgressBar F2BetaBar, @NonNull TextView F2PredictNegNumber,
      @NonNull TextView F2PredictNegPercentage, @NonNull TextView F2PredictNegTitle,
      @NonNull TextView F2PredictPosNumber, @NonNull TextView F2PredictPosPercentage,
      @NonNull TextView F2PredictPosTitle, @NonNull TextView F2PredictTitle,
      @NonNull ProgressBar PairsBar, @NonNull TextView PlayerRoundResult,
      @NonNull TextView PlayerRoundResultTitle, @NonNull ProgressBar TieBar,
      @NonNull ImageButton btnClean, @NonNull ImageButton btnDatabase,
      @NonNull ImageButton btnGoToProfile, @NonNull ImageButton btnHelpMember,
      @NonNull Button btnNextRound, @NonNull ImageButton btnSettings,
      @NonNull LinearLayout cBetLayout, @NonNull LinearLayout cBetTitleLayout,
      @NonNull LinearLayout cPredictLayout, @NonNull LinearLayout cPredictTitleLayout,
      @NonNull LinearLayout cWinLoseLayout, @NonNull LinearLayout cWinLoseTitleLayout,
      @NonNull LinearLayout crMapSection, @NonNull TextView displayCurrentDB,
      @NonNull TextView fOnePredictBankerResult, @NonNull TextView fOnePredictBankerResultTitle,
      @NonNull TextView fOnePredictPlayerResult, @NonNull TextView fOnePredictPlayerResultTitle,
      @NonNull TextView fOnePredictTieResult, @NonNull TextView fOnePredictTieResultTitle,
      @NonNull TextView fOnePredictTitle, @NonNull ListView obcListView, @NonNull TextView pRoundId,
      @NonNull TextView pRoundResult, @NonNull LinearLayout rBetLayout,
      @NonNull LinearLayout rBetTitleLayout, @NonNull LinearLayout rPredictLayout,
      @NonNull LinearLayout rPredictTitleLayout, @NonNull LinearLayout rWinLoseLayout,
      @NonNull LinearLayout rWinLoseTitleLayout, @NonNull TextView strAlpha,
      @NonNull TextView strBeta, @NonNull TextView strPairs, @NonNull TextView strTie,
      @NonNull TextView ticketTimer) {
    // Plain field copies; the constructor does no checks of its own and relies on bind having
    // rejected null views already.
    this.rootView = rootView;
    this.BankerRoundResult = BankerRoundResult;
    this.BankerRoundResultTitle = BankerRoundResultTitle;
    this.CRMapGCBetResult = CRMapGCBetResult;
    this.CRMapGCResult = CRMapGCResult;
    this.CRMapGCWLResult = CRMapGCWLResult;
    this.CRMapGCWLTitle = CRMapGCWLTitle;
    this.CRMapGRBetResult = CRMapGRBetResult;
    this.CRMapGRResult = CRMapGRResult;
    this.CRMapGRWLResult = CRMapGRWLResult;
    this.CRMapGRWLTitle = CRMapGRWLTitle;
    this.CRMapGenesisCBetTitle = CRMapGenesisCBetTitle;
    this.CRMapGenesisCTitle = CRMapGenesisCTitle;
    this.CRMapGenesisRBetTitle = CRMapGenesisRBetTitle;
    this.CRMapGenesisRTitle = CRMapGenesisRTitle;
    this.DNABetResult = DNABetResult;
    this.DNABetTitle = DNABetTitle;
    this.DNAPredictResult = DNAPredictResult;
    this.DNAPredictionTitle = DNAPredictionTitle;
    this.DNASection = DNASection;
    this.DNATotal = DNATotal;
    this.DNATotalResult = DNATotalResult;
    this.F1PredictNegNumber = F1PredictNegNumber;
    this.F1PredictNegPercentage = F1PredictNegPercentage;
    this.F1PredictNegTitle = F1PredictNegTitle;
    this.F1PredictPosNumber = F1PredictPosNumber;
    this.F1PredictPosPercentage = F1PredictPosPercentage;
    this.F1PredictPosTitle = F1PredictPosTitle;
    this.F1PredictTitle = F1PredictTitle;
    this.F2AlphaBar = F2AlphaBar;
    this.F2BetaBar = F2BetaBar;
    this.F2PredictNegNumber = F2PredictNegNumber;
    this.F2PredictNegPercentage = F2PredictNegPercentage;
    this.F2PredictNegTitle = F2PredictNegTitle;
    this.F2PredictPosNumber = F2PredictPosNumber;
    this.F2PredictPosPercentage = F2PredictPosPercentage;
    this.F2PredictPosTitle = F2PredictPosTitle;
    this.F2PredictTitle = F2PredictTitle;
    this.PairsBar = PairsBar;
    this.PlayerRoundResult = PlayerRoundResult;
    this.PlayerRoundResultTitle = PlayerRoundResultTitle;
    this.TieBar = TieBar;
    this.btnClean = btnClean;
    this.btnDatabase = btnDatabase;
    this.btnGoToProfile = btnGoToProfile;
    this.btnHelpMember = btnHelpMember;
    this.btnNextRound = btnNextRound;
    this.btnSettings = btnSettings;
    this.cBetLayout = cBetLayout;
    this.cBetTitleLayout = cBetTitleLayout;
    this.cPredictLayout = cPredictLayout;
    this.cPredictTitleLayout = cPredictTitleLayout;
    this.cWinLoseLayout = cWinLoseLayout;
    this.cWinLoseTitleLayout = cWinLoseTitleLayout;
    this.crMapSection = crMapSection;
    this.displayCurrentDB = displayCurrentDB;
    this.fOnePredictBankerResult = fOnePredictBankerResult;
    this.fOnePredictBankerResultTitle = fOnePredictBankerResultTitle;
    this.fOnePredictPlayerResult = fOnePredictPlayerResult;
    this.fOnePredictPlayerResultTitle = fOnePredictPlayerResultTitle;
    this.fOnePredictTieResult = fOnePredictTieResult;
    this.fOnePredictTieResultTitle = fOnePredictTieResultTitle;
    this.fOnePredictTitle = fOnePredictTitle;
    this.obcListView = obcListView;
    this.pRoundId = pRoundId;
    this.pRoundResult = pRoundResult;
    this.rBetLayout = rBetLayout;
    this.rBetTitleLayout = rBetTitleLayout;
    this.rPredictLayout = rPredictLayout;
    this.rPredictTitleLayout = rPredictTitleLayout;
    this.rWinLoseLayout = rWinLoseLayout;
    this.rWinLoseTitleLayout = rWinLoseTitleLayout;
    this.strAlpha = strAlpha;
    this.strBeta = strBeta;
    this.strPairs = strPairs;
    this.strTie = strTie;
    // Once this last field is set the instance is complete. The fields are final, so a binding can
    // never be pointed at a different view tree later.
    this.ticketTimer = ticketTimer;
  }

  /**
   * Returns the same root view on every call, the one bind received and cast to LinearLayout. An
   * activity would typically pass this value to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root is then built without layout
   * parameters from a parent view, and the caller decides where to put it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly. When attachToParent is false, parent may
   * be null or may be a view group used only while building the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. LayoutInflater returns the given parent,
    // not the new root, when asked to attach, and bind needs the layout's own root. Passing parent
    // still lets the inflater take layout parameters from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens here, after inflation, so that root still refers to the layout's own top
    // view. The same view is then given to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, so a call to inflate either returns a complete
    // binding or throws; it never returns a partial one.
    return bind(root);
  }

  /**
   * Binds to a view tree that already exists, such as one made by inflate or by the caller. Each
   * lookup fills a local variable, and the constructor runs only after all 76 lookups succeed. The
   * first failure leaves the labelled block and reaches the throw at the end.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns any failed lookup into one exit path. A break leaves the block
    // before the return, so control reaches the code after the block only when a view is missing.
    // The label and the String variable below share the name missingId, which Java allows because
    // labels have their own namespace.
    missingId: {
      // Each step sets id before the lookup. If the lookup fails, id still holds this view's id
      // when control reaches the error code after the block, so the message can name exactly the
      // view that failed.
      id = R.id.BankerRoundResult;
      // The lookup is generic in its return type, so the result is cast to the declared local
      // type, here TextView. A view that has this id but an incompatible class throws
      // ClassCastException right here, instead of taking the null branch.
      TextView BankerRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (BankerRoundResult == null) {
        // A null result means no view with this id was found under rootView. The break skips every
        // later lookup, so only the first missing id is reported. For example, if both DNATotal
        // and ticketTimer were absent, the error would name DNATotal, because it is checked
        // earlier.
        break missingId;
      }

      id = R.id.BankerRoundResultTitle;
      TextView BankerRoundResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (BankerRoundResultTitle == null) {
        break missingId;
      }

      id = R.id.CRMapGCBetResult;
      TextView CRMapGCBetResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGCBetResult == null) {
        break missingId;
      }

      id = R.id.CRMapGCResult;
      TextView CRMapGCResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGCResult == null) {
        break missingId;
      }

      id = R.id.CRMapGCWLResult;
      TextView CRMapGCWLResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGCWLResult == null) {
        break missingId;
      }

      id = R.id.CRMapGCWLTitle;
      TextView CRMapGCWLTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGCWLTitle == null) {
        break missingId;
      }

      id = R.id.CRMapGRBetResult;
      TextView CRMapGRBetResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGRBetResult == null) {
        break missingId;
      }

      id = R.id.CRMapGRResult;
      TextView CRMapGRResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGRResult == null) {
        break missingId;
      }

      id = R.id.CRMapGRWLResult;
      TextView CRMapGRWLResult = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGRWLResult == null) {
        break missingId;
      }

      id = R.id.CRMapGRWLTitle;
      TextView CRMapGRWLTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGRWLTitle == null) {
        break missingId;
      }

      // The id name has an underscore that the local variable and field drop. This line ties the
      // two names together, so the mapping has to be updated here if either side changes.
      id = R.id.CRMapGenesisC_betTitle;
      TextView CRMapGenesisCBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGenesisCBetTitle == null) {
        break missingId;
      }

      id = R.id.CRMapGenesisCTitle;
      TextView CRMapGenesisCTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGenesisCTitle == null) {
        break missingId;
      }

      // Same naming gap as the C variant: the layout id keeps the underscore, while the variable
      // and the field do not.
      id = R.id.CRMapGenesisR_betTitle;
      TextView CRMapGenesisRBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGenesisRBetTitle == null) {
        break missingId;
      }

      id = R.id.CRMapGenesisRTitle;
      TextView CRMapGenesisRTitle = ViewBindings.findChildViewById(rootView, id);
      if (CRMapGenesisRTitle == null) {
        break missingId;
      }

      id = R.id.DNABetResult;
      TextView DNABetResult = ViewBindings.findChildViewById(rootView, id);
      if (DNABetResult == null) {
        break missingId;
      }

      id = R.id.DNABetTitle;
      TextView DNABetTitle = ViewBindings.findChildViewById(rootView, id);
      if (DNABetTitle == null) {
        break missingId;
      }

      id = R.id.DNAPredictResult;
      TextView DNAPredictResult = ViewBindings.findChildViewById(rootView, id);
      if (DNAPredictResult == null) {
        break missingId;
      }

      id = R.id.DNAPredictionTitle;
      TextView DNAPredictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (DNAPredictionTitle == null) {
        break missingId;
      }

      // Looked up the same way as a leaf view, so it is found by its id. Its own children, such as
      // those checked above, are found on their own and do not depend on this container being
      // looked up first.
      id = R.id.DNASection;
      LinearLayout DNASection = ViewBindings.findChildViewById(rootView, id);
      if (DNASection == null) {
        break missingId;
      }

      id = R.id.DNATotal;
      TextView DNATotal = ViewBindings.findChildViewById(rootView, id);
      if (DNATotal == null) {
        break missingId;
      }

      id = R.id.DNATotalResult;
      TextView DNATotalResult = ViewBindings.findChildViewById(rootView, id);
      if (DNATotalResult == null) {
        break missingId;
      }

      id = R.id.F1PredictNegNumber;
      TextView F1PredictNegNumber = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictNegNumber == null) {
        break missingId;
      }

      id = R.id.F1PredictNegPercentage;
      TextView F1PredictNegPercentage = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictNegPercentage == null) {
        break missingId;
      }

      id = R.id.F1PredictNegTitle;
      TextView F1PredictNegTitle = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictNegTitle == null) {
        break missingId;
      }

      id = R.id.F1PredictPosNumber;
      TextView F1PredictPosNumber = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictPosNumber == null) {
        break missingId;
      }

      id = R.id.F1PredictPosPercentage;
      TextView F1PredictPosPercentage = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictPosPercentage == null) {
        break missingId;
      }

      id = R.id.F1PredictPosTitle;
      TextView F1PredictPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictPosTitle == null) {
        break missingId;
      }

      id = R.id.F1PredictTitle;
      TextView F1PredictTitle = ViewBindings.findChildViewById(rootView, id);
      if (F1PredictTitle == null) {
        break missingId;
      }

      // The result is cast to ProgressBar, so the view with this id in the layout has to be a
      // ProgressBar or a subclass. Otherwise the cast fails before the null check is reached.
      id = R.id.F2AlphaBar;
      ProgressBar F2AlphaBar = ViewBindings.findChildViewById(rootView, id);
      if (F2AlphaBar == null) {
        break missingId;
      }

      id = R.id.F2BetaBar;
      ProgressBar F2BetaBar = ViewBindings.findChildViewById(rootView, id);
      if (F2BetaBar == null) {
        break missingId;
      }

      id = R.id.F2PredictNegNumber;
      TextView F2PredictNegNumber = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictNegNumber == null) {
        break missingId;
      }

      id = R.id.F2PredictNegPercentage;
      TextView F2PredictNegPercentage = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictNegPercentage == null) {
        break missingId;
      }

      id = R.id.F2PredictNegTitle;
      TextView F2PredictNegTitle = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictNegTitle == null) {
        break missingId;
      }

      id = R.id.F2PredictPosNumber;
      TextView F2PredictPosNumber = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictPosNumber == null) {
        break missingId;
      }

      id = R.id.F2PredictPosPercentage;
      TextView F2PredictPosPercentage = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictPosPercentage == null) {
        break missingId;
      }

      id = R.id.F2PredictPosTitle;
      TextView F2PredictPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictPosTitle == null) {
        break missingId;
      }

      id = R.id.F2PredictTitle;
      TextView F2PredictTitle = ViewBindings.findChildViewById(rootView, id);
      if (F2PredictTitle == null) {
        break missingId;
      }

      id = R.id.PairsBar;
      ProgressBar PairsBar = ViewBindings.findChildViewById(rootView, id);
      if (PairsBar == null) {
        break missingId;
      }

      id = R.id.PlayerRoundResult;
      TextView PlayerRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (PlayerRoundResult == null) {
        break missingId;
      }

      id = R.id.PlayerRoundResultTitle;
      TextView PlayerRoundResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (PlayerRoundResultTitle == null) {
        break missingId;
      }

      id = R.id.TieBar;
      ProgressBar TieBar = ViewBindings.findChildViewById(rootView, id);
      if (TieBar == null) {
        break missingId;
      }

      id = R.id.btnClean;
      ImageButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnDatabase;
      ImageButton btnDatabase = ViewBindings.findChildViewById(rootView, id);
      if (btnDatabase == null) {
        break missingId;
      }

      id = R.id.btnGoToProfile;
      ImageButton btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnHelpMember;
      ImageButton btnHelpMember = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpMember == null) {
        break missingId;
      }

      id = R.id.btnNextRound;
      // The only lookup typed as Button rather than ImageButton. The layout has to declare this id
      // on a view that can be assigned to Button.
      Button btnNextRound = ViewBindings.findChildViewById(rootView, id);
      if (btnNextRound == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cBetLayout;
      LinearLayout cBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (cBetLayout == null) {
        break missingId;
      }

      id = R.id.cBetTitleLayout;
      LinearLayout cBetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cBetTitleLayout == null) {
        break missingId;
      }

      id = R.id.cPredictLayout;
      LinearLayout cPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (cPredictLayout == null) {
        break missingId;
      }

      id = R.id.cPredictTitleLayout;
      LinearLayout cPredictTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cPredictTitleLayout == null) {
        break missingId;
      }

      id = R.id.cWinLoseLayout;
      LinearLayout cWinLoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (cWinLoseLayout == null) {
        break missingId;
      }

      id = R.id.cWinLoseTitleLayout;
      LinearLayout cWinLoseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cWinLoseTitleLayout == null) {
        break missingId;
      }

      id = R.id.crMapSection;
      LinearLayout crMapSection = ViewBindings.findChildViewById(rootView, id);
      if (crMapSection == null) {
        break missingId;
      }

      id = R.id.displayCurrentDB;
      TextView displayCurrentDB = ViewBindings.findChildViewById(rootView, id);
      if (displayCurrentDB == null) {
        break missingId;
      }

      id = R.id.fOnePredictBankerResult;
      TextView fOnePredictBankerResult = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictBankerResult == null) {
        break missingId;
      }

      id = R.id.fOnePredictBankerResultTitle;
      TextView fOnePredictBankerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictBankerResultTitle == null) {
        break missingId;
      }

      id = R.id.fOnePredictPlayerResult;
      TextView fOnePredictPlayerResult = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictPlayerResult == null) {
        break missingId;
      }

      id = R.id.fOnePredictPlayerResultTitle;
      TextView fOnePredictPlayerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictPlayerResultTitle == null) {
        break missingId;
      }

      id = R.id.fOnePredictTieResult;
      TextView fOnePredictTieResult = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictTieResult == null) {
        break missingId;
      }

      id = R.id.fOnePredictTieResultTitle;
      TextView fOnePredictTieResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictTieResultTitle == null) {
        break missingId;
      }

      id = R.id.fOnePredictTitle;
      TextView fOnePredictTitle = ViewBindings.findChildViewById(rootView, id);
      if (fOnePredictTitle == null) {
        break missingId;
      }

      id = R.id.obcListView;
      // Lookup order matters only for which id is reported on failure, but keeping it the same as
      // the field order makes that report easy to trace to a field.
      ListView obcListView = ViewBindings.findChildViewById(rootView, id);
      if (obcListView == null) {
        break missingId;
      }

      id = R.id.pRoundId;
      TextView pRoundId = ViewBindings.findChildViewById(rootView, id);
      if (pRoundId == null) {
        break missingId;
      }

      id = R.id.pRoundResult;
      TextView pRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (pRoundResult == null) {
        break missingId;
      }

      id = R.id.rBetLayout;
      LinearLayout rBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (rBetLayout == null) {
        break missingId;
      }

      id = R.id.rBetTitleLayout;
      LinearLayout rBetTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rBetTitleLayout == null) {
        break missingId;
      }

      id = R.id.rPredictLayout;
      LinearLayout rPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (rPredictLayout == null) {
        break missingId;
      }

      id = R.id.rPredictTitleLayout;
      LinearLayout rPredictTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rPredictTitleLayout == null) {
        break missingId;
      }

      id = R.id.rWinLoseLayout;
      LinearLayout rWinLoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rWinLoseLayout == null) {
        break missingId;
      }

      id = R.id.rWinLoseTitleLayout;
      LinearLayout rWinLoseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rWinLoseTitleLayout == null) {
        break missingId;
      }

      id = R.id.strAlpha;
      TextView strAlpha = ViewBindings.findChildViewById(rootView, id);
      if (strAlpha == null) {
        break missingId;
      }

      id = R.id.strBeta;
      TextView strBeta = ViewBindings.findChildViewById(rootView, id);
      if (strBeta == null) {
        break missingId;
      }

      id = R.id.strPairs;
      TextView strPairs = ViewBindings.findChildViewById(rootView, id);
      if (strPairs == null) {
        break missingId;
      }

      id = R.id.strTie;
      TextView strTie = ViewBindings.findChildViewById(rootView, id);
      if (strTie == null) {
        break missingId;
      }

      // The last check. If this one passes, every local variable above is non-null, which is what
      // the non-null markings on the fields rely on.
      id = R.id.ticketTimer;
      TextView ticketTimer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimer == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is itself a LinearLayout. A root of another class
      // throws ClassCastException here, even when all 76 child views were found. The arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityMainBinding((LinearLayout) rootView, BankerRoundResult,
          BankerRoundResultTitle, CRMapGCBetResult, CRMapGCResult, CRMapGCWLResult, CRMapGCWLTitle,
          CRMapGRBetResult, CRMapGRResult, CRMapGRWLResult, CRMapGRWLTitle, CRMapGenesisCBetTitle,
          CRMapGenesisCTitle, CRMapGenesisRBetTitle, CRMapGenesisRTitle, DNABetResult, DNABetTitle,
          DNAPredictResult, DNAPredictionTitle, DNASection, DNATotal, DNATotalResult,
          F1PredictNegNumber, F1PredictNegPercentage, F1PredictNegTitle, F1PredictPosNumber,
          F1PredictPosPercentage, F1PredictPosTitle, F1PredictTitle, F2AlphaBar, F2BetaBar,
          F2PredictNegNumber, F2PredictNegPercentage, F2PredictNegTitle, F2PredictPosNumber,
          F2PredictPosPercentage, F2PredictPosTitle, F2PredictTitle, PairsBar, PlayerRoundResult,
          PlayerRoundResultTitle, TieBar, btnClean, btnDatabase, btnGoToProfile, btnHelpMember,
          btnNextRound, btnSettings, cBetLayout, cBetTitleLayout, cPredictLayout,
          cPredictTitleLayout, cWinLoseLayout, cWinLoseTitleLayout, crMapSection, displayCurrentDB,
          fOnePredictBankerResult, fOnePredictBankerResultTitle, fOnePredictPlayerResult,
          fOnePredictPlayerResultTitle, fOnePredictTieResult, fOnePredictTieResultTitle,
          fOnePredictTitle, obcListView, pRoundId, pRoundResult, rBetLayout, rBetTitleLayout,
          rPredictLayout, rPredictTitleLayout, rWinLoseLayout, rWinLoseTitleLayout, strAlpha,
          strBeta, strPairs, strTie, ticketTimer);
    }
    // Reached only through a break, with id holding the first id that failed. getResourceName
    // turns the integer id into its full resource name, in the form package:type/entry, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name in the
    // message. Callers of bind or inflate therefore see either a complete binding or this
    // exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
