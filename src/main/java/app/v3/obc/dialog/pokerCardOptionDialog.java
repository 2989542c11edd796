/*
 * Dialog that lets the user enter a round's cards: tapping one of thirteen rank buttons writes
 * that rank's string into the first empty, enabled slot of the player row and of the banker row.
 * Each row holds three slots, and a dash marks an empty one. Tapping a filled slot clears it, and
 * tapping a row's title either freezes that row or reopens it while freezing the other, which
 * steers later cards to one side. After every such tap, OK is enabled only when the first two
 * slots of both rows are filled. OK hands the six slot texts to the listener set through
 * setOnRoundOfGameResult and closes, while Return closes without reporting.
 */
package app.v3.obc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;

/**
 * Registers itself as the click listener for every button, so onClick is the single dispatcher for
 * all user input in the dialog.
 */
public class pokerCardOptionDialog extends Dialog implements View.OnClickListener {

    /**
     * Context passed to the constructor; used for colors, drawables and card strings, and as the
     * base for localized resources.
     */
    private Context context;
    /**
     * Bound in ui_init during onCreate, so they are null until the dialog is first created; the
     * six Pos buttons are the card slots, and their text is the only record of what the user has
     * entered.
     */
    private Button AcePokerCard,TwoPokerCard,ThreePokerCard,FourPokerCard,FivePokerCard,SixPokerCard,
                   SevenPokerCard,EightPokerCard,NinePokerCard,TenPokerCard,JackPokerCard,QueenPokerCard,
                   KingPokerCard,playerCardPosOne,playerCardPosTwo,playerCardPosThree,bankerCardPosOne,
                   bankerCardPosTwo,bankerCardPosThree,btnReturn,btnOk,playerCardTitle,bankerCardTitle;
    /**
     * Locale code handed to LocaleHelper; setLocale replaces it with "zh" when it is null.
     */
    private String language;

    private final String TAG = "TAG";

    /**
     * Side markers passed to resetCardContainer and freezeCardContainer, which test them with
     * contains.
     */
    private final String PLAYER = "P";
    private final String BANKER = "B";
    /**
     * Placeholder text of an empty slot; every emptiness check in this class is
     * contains(EMPTY_DASH) on the slot text, not an equality test.
     */
    private final String EMPTY_DASH = "-";

    /**
     * Receiver of the round result; stays null until setOnRoundOfGameResult is called and is
     * dereferenced without a check in sendRoundResult.
     */
    private onRoundOfGameResult rdOfGameResult;

    /**
     * Only stores its arguments; the views do not exist until onCreate, which runs on the first
     * show() or create().
     */
    public pokerCardOptionDialog(Context ctx, String lang){
        super(ctx);
        this.context = ctx;
        this.language = lang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_option);

        init();
        // ui_init has to run before setLocale and setOnClickEvent, because both dereference the
        // buttons it binds.
        ui_init();
        setLocale();
        setOnClickEvent();
    }

    private void ui_init(){
        AcePokerCard = findViewById(R.id.cardAce);
        TwoPokerCard = findViewById(R.id.cardTwo);
        ThreePokerCard = findViewById(R.id.cardThree);
        FourPokerCard = findViewById(R.id.cardFour);
        FivePokerCard = findViewById(R.id.cardFive);
        SixPokerCard = findViewById(R.id.cardSix);
        SevenPokerCard = findViewById(R.id.cardSeven);
        EightPokerCard = findViewById(R.id.cardEight);
        NinePokerCard = findViewById(R.id.cardNine);
        TenPokerCard = findViewById(R.id.cardTen);
        JackPokerCard = findViewById(R.id.cardJack);
        QueenPokerCard = findViewById(R.id.cardQueen);
        KingPokerCard = findViewById(R.id.cardKing);
        playerCardPosOne = findViewById(R.id.rdPlayerCardOnePos);
        playerCardPosTwo = findViewById(R.id.rdPlayerCardTwoPos);
        playerCardPosThree = findViewById(R.id.rdPlayerCardThreePos);
        bankerCardPosOne = findViewById(R.id.rdBankerCardOnePos);
        bankerCardPosTwo = findViewById(R.id.rdBankerCardTwoPos);
        bankerCardPosThree = findViewById(R.id.rdBankerCardThreePos);
        playerCardTitle = findViewById(R.id.rdPlayerResultTitle);
        bankerCardTitle = findViewById(R.id.rdBankerResultTitle);
        btnOk = findViewById(R.id.btnCardOptionOk);
        btnReturn = findViewById(R.id.btnCardOptionReturn);

        // Every slot starts empty; placePokerCardEvent and monitorBtnOkEvent rely on this dash to
        // find free and filled slots.
        playerCardPosOne.setText(EMPTY_DASH);
        playerCardPosTwo.setText(EMPTY_DASH);
        playerCardPosThree.setText(EMPTY_DASH);
        bankerCardPosOne.setText(EMPTY_DASH);
        bankerCardPosTwo.setText(EMPTY_DASH);
        bankerCardPosThree.setText(EMPTY_DASH);

        // The dim color marks a placeholder; placing a card switches the slot's text to white.
        playerCardPosOne.setTextColor(context.getColor(R.color.cardLightWhite));
        playerCardPosTwo.setTextColor(context.getColor(R.color.cardLightWhite));
        playerCardPosThree.setTextColor(context.getColor(R.color.cardLightWhite));

        bankerCardPosOne.setTextColor(context.getColor(R.color.cardLightWhite));
        bankerCardPosTwo.setTextColor(context.getColor(R.color.cardLightWhite));
        bankerCardPosThree.setTextColor(context.getColor(R.color.cardLightWhite));
    }

    private void setLocale(){
        // A null language becomes "zh" and is kept in the field, so later LocaleHelper calls in
        // onClick get the same value.
        if(language == null) { language = "zh"; }
        setLocaleUI(language);
    }

    private void setLocaleUI(String lang){
        Context newLocale;
        Resources languageRes;
        // LocaleHelper returns a context for the chosen language; only the Return and OK labels
        // are set from its resources here.
        newLocale = LocaleHelper.setLocale(context,lang);
        languageRes = newLocale.getResources();

        btnReturn.setText(languageRes.getString(R.string.str_btn_return));
        btnOk.setText(languageRes.getString(R.string.str_btn_ok));
    }

    private void setOnClickEvent(){
        // Twenty-three buttons, the thirteen ranks, six slots, two row titles, OK and Return, all
        // routed to onClick.
        AcePokerCard.setOnClickListener(this);
        TwoPokerCard.setOnClickListener(this);
        ThreePokerCard.setOnClickListener(this);
        FourPokerCard.setOnClickListener(this);
        FivePokerCard.setOnClickListener(this);
        SixPokerCard.setOnClickListener(this);
        SevenPokerCard.setOnClickListener(this);
        EightPokerCard.setOnClickListener(this);
        NinePokerCard.setOnClickListener(this);
        TenPokerCard.setOnClickListener(this);
        JackPokerCard.setOnClickListener(this);
        QueenPokerCard.setOnClickListener(this);
        KingPokerCard.setOnClickListener(this);
        playerCardPosOne.setOnClickListener(this);
        playerCardPosTwo.setOnClickListener(this);
        playerCardPosThree.setOnClickListener(this);
        bankerCardPosOne.setOnClickListener(this);
        bankerCardPosTwo.setOnClickListener(this);
        bankerCardPosThree.setOnClickListener(this);
        playerCardTitle.setOnClickListener(this);
        bankerCardTitle.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnReturn.setOnClickListener(this);
    }

    /**
     * @param placeCardResId : This parameter is used for handle user click card icon.
     *
     * When the user clicks card icon , the card value will shows on the available position by organizing.
     */
    private void placePokerCardEvent(int placeCardResId){

        // Rank label to write into a slot, e.g. the string behind R.string.AceCardText for the Ace
        // button.
        String cardText = context.getString(placeCardResId);

        // Slot texts are read once up front; the player and banker chains below each change at
        // most one slot of their own row, so the snapshot stays accurate for each chain.
        String pstr1 = String.valueOf(playerCardPosOne.getText());
        String pstr2 = String.valueOf(playerCardPosTwo.getText());
        String pstr3 = String.valueOf(playerCardPosThree.getText());

        String bstr1 = String.valueOf(bankerCardPosOne.getText());
        String bstr2 = String.valueOf(bankerCardPosTwo.getText());
        String bstr3 = String.valueOf(bankerCardPosThree.getText());

        // Fills the first slot, in the order one, two, three, that is enabled and still shows the
        // dash; if none qualifies, e.g. the row is frozen or all three hold cards, the player row
        // is left unchanged.
        if(playerCardPosOne.isEnabled() && pstr1.contains(EMPTY_DASH)){
            playerCardPosOne.setTextColor(context.getColor(R.color.white));
            playerCardPosOne.setText(cardText);
        }else if(playerCardPosTwo.isEnabled() && pstr2.contains(EMPTY_DASH)){
            playerCardPosTwo.setTextColor(context.getColor(R.color.white));
            playerCardPosTwo.setText(cardText);
        }else if(playerCardPosThree.isEnabled() && pstr3.contains(EMPTY_DASH)){
            playerCardPosThree.setTextColor(context.getColor(R.color.white));
            playerCardPosThree.setText(cardText);
        }

        // Runs independently of the player chain, so when both rows are enabled a single tap puts
        // the same rank into one slot of each row; freezing one row through its title confines
        // cards to the other.
        if(bankerCardPosOne.isEnabled() && bstr1.contains(EMPTY_DASH)){
            bankerCardPosOne.setTextColor(context.getColor(R.color.white));
            bankerCardPosOne.setText(cardText);
        }else if(bankerCardPosTwo.isEnabled() && bstr2.contains(EMPTY_DASH)){
            bankerCardPosTwo.setTextColor(context.getColor(R.color.white));
            bankerCardPosTwo.setText(cardText);
        }else if(bankerCardPosThree.isEnabled() && bstr3.contains(EMPTY_DASH)){
            bankerCardPosThree.setTextColor(context.getColor(R.color.white));
            bankerCardPosThree.setText(cardText);
        }
    }

    /**
     * Activate Player's container
     */
    private void activePlayerCardPos(){
        // Player container , set to enable
        playerCardPosOne.setEnabled(true);
        playerCardPosTwo.setEnabled(true);
        playerCardPosThree.setEnabled(true);

        // Player container ,set to active
        playerCardPosOne.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_player_btn));
        // Restores the player drawable, replacing the flat grey that freezeCardContainer sets.
        playerCardPosTwo.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_player_btn));
        playerCardPosThree.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_player_btn));

        // Banker container , set to disable
        bankerCardPosOne.setEnabled(false);
        // Only the banker slots' enabled state changes here, not their background; onClick follows
        // this with freezeCardContainer(BANKER) to grey them.
        bankerCardPosTwo.setEnabled(false);
        bankerCardPosThree.setEnabled(false);

    }

    /**
     * Activate Banker's container
     */
    private void activeBankerCardPos(){
        // Banker container , set to enable
        bankerCardPosOne.setEnabled(true);
        bankerCardPosTwo.setEnabled(true);
        bankerCardPosThree.setEnabled(true);

        // Banker container ,set to active
        bankerCardPosOne.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_banker_btn));
        // Restores the banker drawable, replacing the flat grey that freezeCardContainer sets.
        bankerCardPosTwo.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_banker_btn));
        bankerCardPosThree.setBackground(ContextCompat.getDrawable(context,R.drawable.card_container_banker_btn));

        // Player container , set to disable
        playerCardPosOne.setEnabled(false);
        // Player backgrounds are left as they are; onClick follows this with
        // freezeCardContainer(PLAYER).
        playerCardPosTwo.setEnabled(false);
        playerCardPosThree.setEnabled(false);

    }

    /**
     * Enables the "Ok" button (btnOk) once the first two player and the first two banker containers hold a card,
     * otherwise disables it.
     */
    private void monitorBtnOkEvent() {
        String playerContainer1 = String.valueOf(playerCardPosOne.getText());
        String playerContainer2 = String.valueOf(playerCardPosTwo.getText());
        String bankerContainer1 = String.valueOf(bankerCardPosOne.getText());
        String bankerContainer2 = String.valueOf(bankerCardPosTwo.getText());

        boolean isPlayerComplete = false;
        boolean isBankerComplete = false;

        // Third slots are not checked, so two cards per side are enough: player "A","5","-" with
        // banker "K","9","-" enables OK, while banker "K","-","9" does not.
        if (!playerContainer1.contains(EMPTY_DASH) && !playerContainer2.contains(EMPTY_DASH)) {
            isPlayerComplete = true;
        }

        if (!bankerContainer1.contains(EMPTY_DASH) && !bankerContainer2.contains(EMPTY_DASH)) {
            isBankerComplete = true;
        }

        if (isPlayerComplete && isBankerComplete) {
            // The background swaps together with the enabled flag, so the button's look matches
            // whether it can be tapped.
            btnOk.setBackground(ContextCompat.getDrawable(context, R.drawable.generic_btn));
            btnOk.setEnabled(true);
        } else {
            btnOk.setBackground(ContextCompat.getDrawable(context, R.drawable.generic_btn_disabled));
            btnOk.setEnabled(false);
        }
    }

    /**
     * @param cardButton : The parameter cardButton is used for setting reset the player and banker card container to default.
     * @param playerNoPlayer : This parameter is used for checking player and banker card container.
     * @param pos1pos2pos3 : This parameter is compared to determine the position of the card by container number.
     *
     * Clears the chosen card container back to its empty state, the position being given by the container number.
     */
    private void resetCardContainer(Button cardButton, String playerNoPlayer, int pos1pos2pos3){

        // Restore the container background
        if(playerNoPlayer.contains(PLAYER)){
            // Only enabled slots deliver taps, so the row is open when this runs and its normal
            // drawable is put back.
            cardButton.setBackground(ContextCompat.getDrawable(context, R.drawable.card_container_player_btn));
        }else{
            cardButton.setBackground(ContextCompat.getDrawable(context, R.drawable.card_container_banker_btn));
        }

        // The text is cleared through cardButton, but the color is set on the field chosen from
        // side and position, so callers must pass a button matching both, as onClick does with
        // (bankerCardPosTwo, BANKER, 2); a position outside 1 to 3 changes only the background.
        if(pos1pos2pos3 == 1) {
            // Once the slot shows the dash again, the next rank tap refills it ahead of any later
            // empty slot, because placePokerCardEvent scans from slot one.
            cardButton.setText(EMPTY_DASH);
            // Light placeholder text color
            if(playerNoPlayer.contains(PLAYER)){
                playerCardPosOne.setTextColor(context.getColor(R.color.lightWhite));
            }else{
                bankerCardPosOne.setTextColor(context.getColor(R.color.lightWhite));
            }
        }else if(pos1pos2pos3 == 2){
            cardButton.setText(EMPTY_DASH);
            // Light placeholder text color
            if(playerNoPlayer.contains(PLAYER)) {
                playerCardPosTwo.setTextColor(context.getColor(R.color.lightWhite));
            }else{
                bankerCardPosTwo.setTextColor(context.getColor(R.color.lightWhite));
            }
        }else if(pos1pos2pos3 == 3){
            cardButton.setText(EMPTY_DASH);
            // Light placeholder text color
            if(playerNoPlayer.contains(PLAYER)) {
                playerCardPosThree.setTextColor(context.getColor(R.color.lightWhite));
            }else{
                bankerCardPosThree.setTextColor(context.getColor(R.color.lightWhite));
            }
        }

    }

    /**
     * @param playerNoPlayer : This parameter is used for freezing player card container and banker card container.
     *
     * This method is to freeze the player card container and the banker card container, so that no more cards can be added. This scenario occurs when Player or Banker wants to enter cards.
     */
    private void freezeCardContainer(String playerNoPlayer){

        // Any side string containing "P" selects the player row; otherwise, one containing "B"
        // selects the banker row, and anything else does nothing.
        if(playerNoPlayer.contains(PLAYER)){
            playerCardPosOne.setEnabled(false);
            playerCardPosTwo.setEnabled(false);
            playerCardPosThree.setEnabled(false);

            // Disabled slots are skipped by placePokerCardEvent and ignore taps, so the frozen row
            // keeps its cards; the grey stays until activePlayerCardPos restores the row drawable.
            playerCardPosOne.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
            playerCardPosTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
            playerCardPosThree.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
        }else if(playerNoPlayer.contains(BANKER)){
            bankerCardPosOne.setEnabled(false);
            bankerCardPosTwo.setEnabled(false);
            bankerCardPosThree.setEnabled(false);

            // The grey stays until activeBankerCardPos restores the banker drawable.
            bankerCardPosOne.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
            bankerCardPosTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
            bankerCardPosThree.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey));
        }
    }

    /**
     *
     * @param rdOfGameResult : This parameter is used for getting the result of the current round.
     */
    public void setOnRoundOfGameResult(onRoundOfGameResult rdOfGameResult){
        // Must be called before the user taps OK, because sendRoundResult calls this listener
        // without a null check.
        this.rdOfGameResult = rdOfGameResult;
    }

    /**
     * sendRoundResult : Passes the player and banker cards of the current round to the registered listener.
     */
    private void sendRoundResult(){
        String p1,p2,p3,b1,b2,b3;
        p1 = playerCardPosOne.getText().toString();
        p2 = playerCardPosTwo.getText().toString();
        p3 = playerCardPosThree.getText().toString();

        b1 = bankerCardPosOne.getText().toString();
        b2 = bankerCardPosTwo.getText().toString();
        b3 = bankerCardPosThree.getText().toString();

        // In each row, only the first slot containing a dash is set to the bare dash and the chain
        // stops there; the other slots are passed on exactly as read.
        if(p1.contains(EMPTY_DASH)){
            p1 = EMPTY_DASH;
        }else if(p2.contains(EMPTY_DASH)){
            p2 = EMPTY_DASH;
        }else if(p3.contains(EMPTY_DASH)){
            p3 = EMPTY_DASH;
        }

        if(b1.contains(EMPTY_DASH)){
            b1 = EMPTY_DASH;
        }else if(b2.contains(EMPTY_DASH)){
            b2 = EMPTY_DASH;
        }else if(b3.contains(EMPTY_DASH)){
            b3 = EMPTY_DASH;
        }

        // Indexes 0 to 2 are slots one to three, so a two-card hand arrives as e.g. {"A","5","-"}.
        String[] p = {p1,p2,p3};
        String[] b = {b1,b2,b3};
        rdOfGameResult.roundOfGame(p,b);
    }

    private void init(){}

    @Override
    public void onClick(View v) {
        Context newLocale;
        Resources languageRes;
        newLocale = LocaleHelper.setLocale(context,language);
        languageRes = newLocale.getResources();

        // Each branch except Return and OK ends with monitorBtnOkEvent, so OK's state is
        // recomputed after every change to the slots or to which row is open.
        if(v.getId() == R.id.cardAce){
            placePokerCardEvent(R.string.AceCardText); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardTwo){
            placePokerCardEvent(R.string.Two_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardThree){
            placePokerCardEvent(R.string.Three_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardFour){
            placePokerCardEvent(R.string.Four_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardFive){
            placePokerCardEvent(R.string.Five_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardSix){
            placePokerCardEvent(R.string.Six_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardSeven){
            placePokerCardEvent(R.string.Seven_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardEight){
            placePokerCardEvent(R.string.Eight_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardNine){
            placePokerCardEvent(R.string.Nine_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardTen){
            placePokerCardEvent(R.string.Ten_card_num); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardJack){
            placePokerCardEvent(R.string.JackCardText); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardQueen){
            placePokerCardEvent(R.string.QueenCardText); monitorBtnOkEvent();
        }else if(v.getId() == R.id.cardKing){
            placePokerCardEvent(R.string.KingCardText); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdPlayerCardOnePos){
            resetCardContainer(playerCardPosOne,PLAYER,1); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdPlayerCardTwoPos){
            resetCardContainer(playerCardPosTwo,PLAYER,2); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdPlayerCardThreePos){
            resetCardContainer(playerCardPosThree,PLAYER,3); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdBankerCardOnePos){
            resetCardContainer(bankerCardPosOne,BANKER,1); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdBankerCardTwoPos){
            resetCardContainer(bankerCardPosTwo,BANKER,2); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdBankerCardThreePos){
            resetCardContainer(bankerCardPosThree,BANKER,3); monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdPlayerResultTitle){
            // Activate again Player's container
            if(playerCardPosOne.isEnabled() || playerCardPosTwo.isEnabled() || playerCardPosThree.isEnabled()){
                // A row counts as open if any of its slots is enabled. Tapping its title then
                // freezes it, and tapping again reopens it and freezes the banker row. E.g. with
                // both rows open, a tap on the player title freezes the player row and sends
                // further cards to the banker only.
                freezeCardContainer(PLAYER);
            }else {
                activePlayerCardPos();
                // activePlayerCardPos has already disabled the banker slots; this call also greys
                // them.
                freezeCardContainer(BANKER);
            }
            monitorBtnOkEvent();
        }else if(v.getId() == R.id.rdBankerResultTitle){
            // Activate again Banker's container
            if(bankerCardPosOne.isEnabled() || bankerCardPosTwo.isEnabled() || bankerCardPosThree.isEnabled()){
                freezeCardContainer(BANKER);
            }else {
                activeBankerCardPos();
                // activeBankerCardPos has already disabled the player slots; this call also greys
                // them.
                freezeCardContainer(PLAYER);
            }
            monitorBtnOkEvent();

        }else if(v.getId() == R.id.btnCardOptionReturn){
            // Return closes without calling the listener, so nothing entered is reported.
            dismiss();
        }else if(v.getId() == R.id.btnCardOptionOk){
            // The result is delivered before the dialog closes.
            sendRoundResult();
            dismiss();
        }
    }

    /**
     * Receives the player row p and the banker row b, three strings each in slot order, with "-"
     * for empty slots.
     */
    public interface onRoundOfGameResult{
        void roundOfGame(String[] p,String[] b);
    }
}
