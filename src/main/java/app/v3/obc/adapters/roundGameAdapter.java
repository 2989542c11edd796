/*
 * Shows a list of game rounds, one row each with round id, player and banker points, result, and
 * two predictions, F1 and F2, with hit or miss marks. getView stores the position in a field,
 * inflates a fresh row, caches its views in fields through ui_init, and then runs four binding
 * steps in a fixed order. Each step reads the position field and writes to the cached views, so
 * the steps only work on the row just inflated. Result and prediction strings are matched by
 * substring against the single-letter codes P, B and T.
 */
package app.v3.obc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.v3.obc.R;
import app.v3.obc.onGames.roundGame;

import java.util.ArrayList;

public class roundGameAdapter extends ArrayAdapter<roundGame> {

    private final String TAG = "TAG";
    /**
     * These codes are matched with contains, not equals: any string holding the letter counts.
     */
    private final String PLAYER = "P";
    private final String BANKER = "B";
    private final String TIE = "T";

    private Context context;
    private int resource;

    private TextView singleRoundId;
    private TextView singleRoundPlayerPts;
    private TextView singleRoundBankerPts;
    private TextView singleRoundResult;

    private TextView singleRoundF1Predict;
    private ImageView singleRoundF1Hit;
    private ImageView singleRoundF1NoHit;

    private TextView singleRoundF2Predict;
    private ImageView singleRoundF2Hit;
    private ImageView singleRoundF2NoHit;

    /**
     * Written by getView before the binding steps run; every helper reads the row data through it.
     */
    private int position;
    private ArrayList<roundGame> roundGameArrayList;

    public roundGameAdapter(Context context, int resource, ArrayList<roundGame> roundGameArrayList) {
        super(context, resource, roundGameArrayList);

        this.context = context;
        this.resource = resource;
        this.roundGameArrayList = roundGameArrayList;
    }

    /**
     * Must run before any binding step, since it points the view fields at the row just inflated.
     */
    public void ui_init(View view){

        singleRoundId = view.findViewById(R.id.singleRoundId);
        singleRoundPlayerPts = view.findViewById(R.id.singleRoundPlayerPts);
        singleRoundBankerPts = view.findViewById(R.id.singleRoundBankerPts);
        singleRoundResult = view.findViewById(R.id.singleRoundResult);

        singleRoundF1Predict = view.findViewById(R.id.singleRoundF1Predict);
        singleRoundF1Hit = view.findViewById(R.id.singleRoundF1Hit);
        singleRoundF1NoHit = view.findViewById(R.id.singleRoundF1NoHit);

        singleRoundF2Predict = view.findViewById(R.id.singleRoundF2Predict);
        singleRoundF2Hit = view.findViewById(R.id.singleRoundF2Hit);
        singleRoundF2NoHit = view.findViewById(R.id.singleRoundF2NoHit);
    }

    private void setGameResult(){

        singleRoundId.setText(roundGameArrayList.get(position).getRoundId());
        singleRoundPlayerPts.setText(roundGameArrayList.get(position).getRoundPlayerPts());
        singleRoundBankerPts.setText(roundGameArrayList.get(position).getRoundBankerPts());
        singleRoundResult.setText(roundGameArrayList.get(position).getRoundResult());
    }

    private void setNextRoundPrediction(){

        singleRoundF1Predict.setText(roundGameArrayList.get(position).getPredictionF1());
        singleRoundF2Predict.setText(roundGameArrayList.get(position).getPredictionF2());

        // Only the last row blinks: with 5 rounds, position 4 gives size == position + 1. One
        // AlphaAnimation, fading from 0 to 1 over 800 ms after a 20 ms offset and reversing
        // forever, is shared by both prediction views.
        if (roundGameArrayList.size() == position + 1) {
            Animation blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
            blinkAnimation.setDuration(800);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            singleRoundF1Predict.startAnimation(blinkAnimation);
            singleRoundF2Predict.startAnimation(blinkAnimation);
        }
    }

    /**
     * Reads the round id back from the text view that setGameResult filled, so it must run after
     * it. For round 1, both predictions become "-", overriding what setNextRoundPrediction just
     * set, though a blink already started keeps running. For any other id, the predictions are set
     * again. Text that is not an integer prints the NumberFormatException and also sets the
     * predictions again.
     */
    private void setValuePrediction(View view){

        int id;

        try {
            id = Integer.parseInt(String.valueOf(singleRoundId.getText()));

            if(id == 1) {
                singleRoundF1Predict.setText("-");
                singleRoundF2Predict.setText("-");
            }else{
                setNextRoundPrediction();
            }

        } catch(NumberFormatException e) {
            e.printStackTrace();
            setNextRoundPrediction();
        }
    }

    /**
     * Colours the result cells, then marks F1 and F2 as hit or miss for this round.
     */
    private void setResultOfPrediction(View view){

            // CURRENT RESULT
            String predictionF1 = roundGameArrayList.get(position).getPredictionF1();
            String predictionF2 = roundGameArrayList.get(position).getPredictionF2();
            // Codes are tested in the order P, B, T, so the first code found decides the colour. A
            // result holding none of them keeps the layout's own colours.
            String result = roundGameArrayList.get(position).getRoundResult();

            //...set Result background color
            if(result.contains(PLAYER)) {

                singleRoundPlayerPts.setBackgroundColor(ContextCompat.getColor(context,R.color.player));
                singleRoundPlayerPts.setTextColor(ContextCompat.getColor(context,R.color.white));
                singleRoundResult.setBackgroundColor(ContextCompat.getColor(context,R.color.player));
                singleRoundResult.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
            else if(result.contains(BANKER)){

                singleRoundBankerPts.setBackgroundColor(ContextCompat.getColor(context,R.color.banker));
                singleRoundBankerPts.setTextColor(ContextCompat.getColor(context,R.color.white));
                singleRoundResult.setBackgroundColor(ContextCompat.getColor(context,R.color.banker));
                singleRoundResult.setTextColor(ContextCompat.getColor(context,R.color.white));

            }else if(result.contains(TIE)){

                singleRoundPlayerPts.setBackgroundColor(ContextCompat.getColor(context,R.color.tie));
                singleRoundPlayerPts.setTextColor(ContextCompat.getColor(context,R.color.white));
                singleRoundBankerPts.setBackgroundColor(ContextCompat.getColor(context,R.color.tie));
                singleRoundBankerPts.setTextColor(ContextCompat.getColor(context,R.color.white));
                singleRoundResult.setBackgroundColor(ContextCompat.getColor(context,R.color.tie));
                singleRoundResult.setTextColor(ContextCompat.getColor(context,R.color.white));
            }

            // The first row gets no hit or miss marks.
            if(position >= 1) {

                // Rounds ending in a tie, and tie predictions, get neither mark.
                if (!result.contains(TIE) && !predictionF1.contains(TIE)) {

                    // It is a hit when the prediction contains the whole result string. Result "B"
                    // with prediction "B" marks F1Hit; with "P" it marks F1NoHit. An empty result
                    // is contained in every prediction, so it counts as a hit.
                    if (predictionF1.contains(result)) {
                        singleRoundF1Hit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_dot));
                        singleRoundF1Hit.getDrawable().setBounds(10, 5, 10, 5);
                    } else {
                        singleRoundF1NoHit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_dot));
                        singleRoundF1NoHit.getDrawable().setBounds(10, 5, 10, 5);
                    }
                }


                // The same rule as for F1, applied to the F2 prediction and its marks.
                if (!result.contains(TIE) && !predictionF2.contains(TIE)) {

                    if (predictionF2.contains(result)) {
                        singleRoundF2Hit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_dot));
                        singleRoundF2Hit.getDrawable().setBounds(10, 5, 10, 5);
                    } else {
                        singleRoundF2NoHit.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.white_dot));
                        singleRoundF2NoHit.getDrawable().setBounds(10, 5, 10, 5);
                    }
                }
            }
    }

    @Override
    public int getViewTypeCount() {

        // Rows are never recycled (getItemViewType gives IGNORE_ITEM_VIEW_TYPE), so getView always
        // inflates and binds a fresh row: the colours, marks and blink it sets are never cleared.
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        this.position = position;
        View v =convertView;
        if(v==null){
            // Any exception in inflating or binding is printed and not rethrown. A row that fails
            // partway is returned with only the steps done so far.
            try{

                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(resource,parent,false);
                ui_init(v);

                // Order matters here: setValuePrediction reads the id written by setGameResult and
                // may overwrite the predictions set by setNextRoundPrediction.
                setGameResult();
                setNextRoundPrediction();
                setValuePrediction(v);
                setResultOfPrediction(v);
            }
            catch (Exception e){

                e.printStackTrace();
                e.getCause();

            }
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }
}
