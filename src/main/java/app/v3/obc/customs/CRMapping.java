/*
 * Scores a three-row sequence on two independent tracks, C and R, using block texts stored with
 * setCMap and setRMap and a result stored with setRoundResult. For each row the caller sets rowId,
 * then MODE_BASIC or MODE_EXTREME runs the C and R scorers. Each scorer is a switch on rowId 1, 2
 * or 3 built on String.contains tests, either between the result and a block's text or between two
 * blocks. Row 1 seeds the point, row 2 sets the point and a first hit score, and row 3 settles the
 * hit score and resets the point, so rows must arrive in order. Any other rowId changes nothing.
 */
package app.v3.obc.customs;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CRMapping {
    private final String TAG = "TAG";

    /**
     * Keys for the two block maps; BLOCK_C is read only by EXTREME_R.
     */
    private final String BLOCK_A = "A";
    private final String BLOCK_B = "B";
    private final String BLOCK_C = "C";

/**##############
* [Object: Basic]
* ###############
 ** 삼각파동 - C형 삼각파동, R형 삼각파동
 ** C-Mapping (Block: A,B)
 ** R-Mapping (Block: A,B)

*/

    private int rowId;
    private String roundResult;
    private String lastPredict;

    /**
     * Point carried from one row to the next on each track: row 1 sets 1, row 2 sets 0, 1 or 2,
     * and row 3 consumes it and resets it to 0.
     */
    private int cPoint;
    private int rPoint;

    /**
     * Hit scores. BASIC overwrites them, while EXTREME adds to or subtracts from the current
     * value, so clear() must reset them between sequences.
     */
    private int cHitPoint;
    private int rHitPoint;

    /**
     * Block text per key, searched with String.contains; String.valueOf turns a missing key into
     * the text "null", and that text is what gets searched.
     */
    private Map<String, Object> cMapRoundMap = new HashMap<>();
    private Map<String, Object> rMapRoundMap = new HashMap<>();


    private void BASIC_C(){
        switch (this.rowId){

            case 1:
                cPoint = 1;
                break;

            case 2:
                // Example: A = "BP" with roundResult "P" gives cPoint 1 and cHitPoint 1, while A =
                // "B" gives cPoint 2 and cHitPoint -1. roundResult must be non-null here, as
                // String.contains throws NullPointerException on null.
                if(String.valueOf(cMapRoundMap.get(BLOCK_A)).contains(roundResult)){
                    Log.d(TAG, "Block-A ["+cMapRoundMap.get(BLOCK_A)+"] | roundResult ["+roundResult+"]");
                    cPoint = 1;
                    cHitPoint = 1;
                }else{
                    cPoint = 2;
                    cHitPoint = -1; // Fail
                }
                Log.d(TAG, "cPoint ["+cPoint+"] | cHitPoint ["+cHitPoint+"]");
                break;

            case 3:
                Log.d(TAG, "Block-A("+cMapRoundMap.get(BLOCK_A)+") Block-B("+cMapRoundMap.get(BLOCK_B)+") / roundResult("+roundResult+")");
                if(String.valueOf(cMapRoundMap.get(BLOCK_B)).contains(roundResult)){
                    // Row 3 scales the outcome by the row 2 point: after a row 2 miss (cPoint 2),
                    // a block B hit gives 2 and a block B miss gives -2.
                    cHitPoint = cPoint;
                    Log.d(TAG, "[Negative-Testing]: "+cHitPoint);
                }else{
                    cHitPoint = -1*cPoint;
                    Log.d(TAG, "[Positive-Testing]: "+cHitPoint);
                }
                cPoint = 0;
                Log.d(TAG, "[Hit-Point-check] [" + cPoint + "] | cHitPoint [" + cHitPoint + "]");
                break;
        }
    }


    private void BASIC_R(){
        switch (this.rowId){

            case 1:
                rPoint = 1;
                break;

            case 2:
                // Mirror of BASIC_C with the test inverted: a result absent from block A counts as
                // the hit.
                if(!String.valueOf(rMapRoundMap.get(BLOCK_A)).contains(roundResult)){
                    rPoint = 1;
                    rHitPoint = 1;
                }else{
                    rPoint = 2;
                    rHitPoint = -1; // Fail
                }
                break;

            case 3:
                if(!String.valueOf(rMapRoundMap.get(BLOCK_B)).contains(roundResult)){
                    rHitPoint = rPoint;
                }else{
                    rHitPoint = -1*rPoint;
                }
                rPoint = 0;
                break;
        }
    }




/**################
* [Object: Extreme]
* #################
 ** 면동파동 - C형 면동파동, R형 면동파동
 ** C-Mapping (Normal: A,B)
 ** R-Mapping (Normal: Point * 2배)

*/
    private void EXTREME_C(){
        switch (this.rowId){

            case 1:
                cPoint = 1;
                break;

            case 2:
                Log.d(TAG, "Extreme-Block-A ["+cMapRoundMap.get(BLOCK_A)+"]");
                // Compares the two blocks, not the result: if A's text contains B's, the point
                // becomes 0, otherwise 2.
                if(String.valueOf(cMapRoundMap.get(BLOCK_A)).contains(String.valueOf(cMapRoundMap.get(BLOCK_B)))){
                    cPoint = 0;
                }else{
                    cPoint = 2;
                }

                if(String.valueOf(cMapRoundMap.get(BLOCK_A)).contains(roundResult)) {
                    // Counts relative to the prior value, so repeated row 2 calls without clear()
                    // keep accumulating.
                    cHitPoint++;
                }else{
                    cHitPoint--;
                }
                break;

            case 3:
                // Case 3라인에서는 A,B 교집합 값검사

                cPoint = 0;
                // When A contains B, the hit score stays as row 2 left it; otherwise block B
                // decides +2 or -2, so a row 2 score of 1 becomes 3 or -1.
                if(String.valueOf(cMapRoundMap.get(BLOCK_A)).contains(String.valueOf(cMapRoundMap.get(BLOCK_B)))){
                    cHitPoint = cHitPoint;
                }else{

                    if(String.valueOf(cMapRoundMap.get(BLOCK_B)).contains(roundResult)) {
                        cHitPoint += 2;
                    }else{
                        cHitPoint -= 2;
                    }

                }
                break;
        }
    }


    private void EXTREME_R(){
        switch (this.rowId){

            case 1:
                rPoint = 1;
                break;

            case 2:
                if(String.valueOf(rMapRoundMap.get(BLOCK_A)).contains(String.valueOf(rMapRoundMap.get(BLOCK_B)))){
                    rPoint = 2;
                    rHitPoint--;
                }else{
                    rPoint = 0;
                    rHitPoint++;
                }
                break;

            case 3:
                // Only a row 2 that set rPoint to 2 (A containing B) reaches the deduction of 2;
                // rPoint 0 leaves the score unchanged.
                if(rPoint != 0){
                    if(String.valueOf(rMapRoundMap.get(BLOCK_B)).contains(String.valueOf(rMapRoundMap.get(BLOCK_C)))) {
                        rHitPoint = rHitPoint - 2;
                    }else{
                        rHitPoint = rHitPoint - 2;
                    }
                }
                rPoint = 0;
                break;
        }
    }






    /**
    ############################
    ## Pre-Setting
    ############################
     **/
    public void setCMap(String blockType, String blockValue){
        cMapRoundMap.put(blockType, blockValue);
    }

    public void setRMap(String blockType, String blockValue){
        rMapRoundMap.put(blockType, blockValue);
    }

    public void setRowId(int row){
        this.rowId = row;
    }

    public void setRoundResult(String result){
        roundResult = result;
    }

    /**
     * Resets maps and scores but not rowId or roundResult, so those must be set again for the next
     * sequence.
     */
    public void clear(){
        cMapRoundMap.clear();
        rMapRoundMap.clear();
        cPoint = 0;
        rPoint = 0;
        cHitPoint = 0;
        rHitPoint = 0;
    }


    
    /*
    ##################################
    ## Modes by MappingType
    ##################################
     */

    public void MODE_BASIC(){
        // C runs before R, but the two tracks share only rowId and roundResult, so neither reads
        // the other's result.
        BASIC_C();
        BASIC_R();
    }

    public void MODE_EXTREME(){
        EXTREME_C();
        EXTREME_R();
    }

    public void MODE_SAFE(){
    }

    public int get_cPoint(){
        return cPoint;
    }

    public int get_rPoint(){
        return rPoint;
    }

    public int get_cHitPoint(){
        return cHitPoint;
    }

    public int get_rHitPoint(){
        return rHitPoint;
    }

    public String get_lastPredict(){
        return lastPredict;
    }
}
