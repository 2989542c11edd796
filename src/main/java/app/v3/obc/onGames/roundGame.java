package app.v3.obc.onGames;

// Holds one game round: its points and result, plus the predictions made for it.
public class roundGame {
    /**
     * Every field is an unvalidated String. Fields not filled by the chosen constructor stay null
     * until a setter runs.
     */
    private String roundId;
    private String f1Result;
    private String f2Result;
    private String roundPlayerPts;
    private String roundBankerPts;
    private String roundResult;
    private String predictionF1;
    private String predictionF2;
    private String predictionTie;
    private String predictionPair;

    // Constructor for a played round. This includes round game points and results.
    public roundGame(String roundId, String roundPlayerPts, String roundBankerPts,
                     String roundResult) {
        // The prediction and f1/f2 result fields stay null for a round built this way.
        this.roundId = roundId;
        this.roundPlayerPts = roundPlayerPts;
        this.roundBankerPts = roundBankerPts;
        this.roundResult = roundResult;
    }

    // Constructor for the current round's predictions.
    public roundGame(String predictionF1, String predictionF2) {
        // Round id, points and result stay null until their setters fill them.
        this.predictionF1 = predictionF1;
        this.predictionF2 = predictionF2;
    }

    public roundGame() {
    };

    /** Setters for round results. */
    public void setRoundId(String id) { this.roundId = id; }

    public void setRoundPlayerPts(String playerPts) {
        this.roundPlayerPts = playerPts;
    }

    public void setRoundBankerPts(String bankerPts) {
        this.roundBankerPts = bankerPts;
    }

    public void setRoundGameResult(String result) {
        this.roundResult = result;
    }

    /** Setters for round game play prediction. */
    public void setF1Prediction(String predF1) { this.predictionF1 = predF1; }

    public void setF2Prediction(String predF2) { this.predictionF2 = predF2; }

    public void setF1PredictionResult(String result) { this.f1Result = result; }

    public void setF2PredictionResult(String result) { this.f2Result = result; }

    /**
     * Tie and pair predictions have no constructor parameter, so only these setters fill them.
     */
    public void setTiePrediction(String predTie) { this.predictionTie = predTie; }

    public void setPairPrediction(String predPair) { this.predictionPair = predPair; }


    /** Read round game play history. */
    public String getRoundId() { return roundId; }

    public String getRoundPlayerPts() { return roundPlayerPts; }

    public String getRoundBankerPts() { return roundBankerPts; }

    /**
     * roundResult is written by setRoundGameResult, so the setter and getter names differ.
     */
    public String getRoundResult() { return roundResult; }

    /** Read round game play prediction. */
    public String getPredictionF1() { return predictionF1; }

    public String getPredictionF2() { return predictionF2; }

    public String getPredictionTie() { return predictionTie; }

    public String getPredictionPair() { return predictionPair; }
}
