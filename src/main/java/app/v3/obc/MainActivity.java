/*
 * Runs the screen for a Player/Banker/Tie card game scored modulo 10 (baccarat-style), one round
 * at a time. Each round, the user enters both hands in a card dialog; chooseCard scores them,
 * applies gameRules and picks the winner. generateNewRound then posts PredictionFormulaApi, and
 * its JSON reply drives the F1 percentages, four progress bars, the DNA or CR map assistant, and
 * the round list with hit-rate counters. A background countdown built from the intent's
 * "ticketRemainTime" closes the screen when it reaches zero. All round and assistant state lives
 * in shared fields that clearAppScreen resets, and roundResultPredictMap must run last in a round
 * because it advances roundId.
 */
package app.v3.obc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.v3.obc.adapters.roundGameAdapter;
import app.v3.obc.api.PredictionFormulaApi;
import app.v3.obc.customs.CRMapping;
import app.v3.obc.customs.betGeneticDNA;
import app.v3.obc.dialog.DNAOptionsDialog;
import app.v3.obc.dialog.LiveDatabaseListDialog;
import app.v3.obc.dialog.betAssistantSettingDialog;
import app.v3.obc.dialog.crConfigDialog;
import app.v3.obc.dialog.okDialog;
import app.v3.obc.dialog.pokerCardOptionDialog;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.onGames.roundGame;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on all six buttons itself. Its state is read and written by UI-thread
 * callbacks from the dialogs and the prediction reply, and by the countdown task through
 * runOnUiThread.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * The C and R title and value rows of the CR map section; chooseAssistantToolDialog shows one
     * set and hides the other according to the display chosen in the CR config dialog.
     */
    private LinearLayout cPredictTitleLayout,cBetTitleLayout,cWinLoseTitleLayout;
    private LinearLayout rPredictTitleLayout,rBetTitleLayout,rWinLoseTitleLayout;
    private LinearLayout cPredictLayout,cBetLayout,cWinLoseLayout;
    private LinearLayout rPredictLayout,rBetLayout,rWinLoseLayout;


    /**
     * Log tag, used only by the null-view catch in clearAppScreen.
     */
    private final String TAG = "TAG";
    /**
     * Sentinel for "no pick yet" in the F1/F2 predictions and the DNA stage fields; tests use
     * contains, so a stage counts as empty while its field still holds this text.
     */
    private final String NO_PREDICTION ="NO_PREDICTION";
    private final String NO_PATTERN ="NO_PATTERN";              //DNA 未找到treesign
    private final String NO_RESULT ="NO_RESULT";                //沒開彩
    /**
     * gameDBOpt holds this until the database dialog answers, and syncUserPredictionPreference
     * refuses to post a round while it does.
     */
    private final String DEFAULT_DB ="NO_CHOSEN_DB";
    /**
     * Matched against the reply's msg field to show the no-match dialog instead of results; the
     * round is then not recorded.
     */
    private final String NO_MATCHED_RESULT ="NO_MATCHED_RESULT";
    /**
     * DNA_MODE and CR_MODE hold this until a setup dialog picks a mode; assistantCRMapTool does
     * nothing while CR_MODE holds it.
     */
    private final String NO_MODE ="NO_MODE";
    /**
     * Compared with the CR config dialog's display choice to show only the C column or only the R
     * column.
     */
    private final String DISPLAY_C ="C";
    private final String DISPLAY_R ="R";

    //  Setting Linear Layout的場次訊息(Screen) (剩餘時間)
    private String mTicketInfo;
    /**
     * Remaining time in milliseconds as text, taken from the intent in setLocaleUI; ExecuteTimer
     * parses it with Integer.parseInt, so the extra must be a whole-number string.
     */
    private String mTicketTimeTotal;
    /**
     * Written only by the countdown task; -1 is set on interrupt so its loop stops at the next
     * check.
     */
    private int mTicketTimer;
    /**
     * One-thread scheduler for the countdown; shut down by back, the profile button,
     * ACCESS-DENIAL, an unreadable reply, onDestroy and by the task itself at zero.
     */
    private ScheduledExecutorService timerExecutorService;
    /**
     * Set to this activity in init; the dialogs and every ContextCompat call use it, so it must be
     * set before onCreate builds the dialogs.
     */
    private Context context;
    /**
     * Read from the intent in init and passed to the database dialog and to every prediction
     * request.
     */
    private String mSessionId,memberId;
    //Data initialization
    private String[] positionArray;
    //博彩進行時牌桌event
    private String bptEvent;
    /**
     * Matched against the assistant dialog's answer to choose which setup dialog opens next.
     */
    private final String DNA = "DNA";
    private final String CR_MAP = "CR_MAP";

    //DNA Genetic
    private final String DFN = "DFN";
    /**
     * The three DNA stake cycles, run by startDNAssistant_DFN, startDNAssistant_OFN and
     * startDNAssistant_MTG.
     */
    private final String OFN = "OFN";
    private final String MTG = "MTG";
    /**
     * Given six non-tie results at a time; objectDNAPattern gives the pattern string that
     * DNASignature and the DFN stages sort into a follow group or an oppose group.
     */
    private final betGeneticDNA geneticDNA = new betGeneticDNA();
    /**
     * State for the DNA assistant cycles. DFN uses gameCellMembrane, gameCellCytoplasm and
     * gameCellNucleolus. OFN and MTG use lookUp, hitOne and hitTwo. MTG also carries lastHitTwo
     * ("WIN"/"LOSE") between cycles. geneticFactor is the current stake and geneticTotalScore the
     * running total. DNA_MODE holds DFN, OFN or MTG once the DNA options dialog answers. It is
     * NO_MODE at start and after a clear.
     */
    private String betRoundGenetic,gameCellMembrane,gameCellNucleolus,gameCellCytoplasm,lookUp,hitOne,hitTwo,DNA_MODE,lastHitTwo;
    private int geneticFactor,geneticTotalScore;
    /**
     * Window of non-tie results: it grows to six, is sequenced, then is cut back to its last
     * three; clearAppScreen empties it.
     */
    private final ArrayList<String> roundGameResultSequences =new ArrayList<>();
    //CR_MAP Setting
    private String CR_MODE,CR_BASELINE;
    /**
     * Running CR map totals, added from the hit points of threeBlockLogic at the settling rows and
     * shown in the C and R win/lose views; a new CR setting keeps them, and only clearAppScreen
     * zeroes them.
     */
    private int totalCScore,totalRScore;
    /**
     * Range of f2AlphaBar. setMin exists only from API 26, and ProgressBar clamps progress to its
     * range, so on older devices negative values show as an empty bar.
     */
    private final int F2A_MAX = 6000;
    private final int F2A_MIN = -6000;
    /**
     * Range of f2BetaBar, twice the alpha range because it shows a running total rather than one
     * round's score.
     */
    private final int F2B_MAX = 12000;
    private final int F2B_MIN = -12000;
    /**
     * Range of f4GammaBar; f4PredictionScore is shown as is, so values outside 0..5 are clamped by
     * the bar.
     */
    private final int F4_MAX = 5;
    private final int F4_MIN = 0;
    /**
     * Formats hit and miss rates with no decimals; DecimalFormat rounds half-even by default, so
     * 66.67 prints as 67.
     */
    private final DecimalFormat getDecimal = new DecimalFormat("0");
    /**
     * Pattern codes looked for in betRoundGenetic with contains. C1 to C4, R1 and X2 repeat the
     * last result; R2, R3 and X1 flip it.
     */
    private final String C1 = "C1";
    private final String C2 = "C2";
    private final String C3 = "C3";
    private final String C4 = "C4";
    private final String R1 = "R1";
    private final String R2 = "R2";
    private final String R3 = "R3";
    private final String X1 = "X1";
    private final String X2 = "X2";
    /**
     * Holds the C and R maps of the current three-block cycle; cleared after row 3 and on new CR
     * settings, replaced on clearAppScreen.
     */
    private CRMapping threeBlockLogic;
    //牌局狀態
    private int rdPlayerTotal,rdBankerTotal;
    /**
     * Hands as returned by the card dialog. generateNewRound reads indexes 0 to 2 of each and
     * specialCardTotal reads 0 and 1; both start empty so syncUserPredictionPreference fails until
     * a dialog returns.
     */
    private String[] onHandPlayerSet,onHandBankerSet;
    /**
     * Database key from the database dialog, sent with each request.
     */
    private String gameDBOpt;       //猜彩模式
    /**
     * P, B or T for the round just entered, or NO_RESULT before the first; the assistants and the
     * list all read it after the reply.
     */
    private String gameResult;      //每局結果
    private final String PLAYER = "P";        //閒家贏
    private final String BANKER = "B";         //莊家贏
    private final String TIE = "T";        //和
    /**
     * f1Prediction is picked locally from the three win rates in the reply; f2Prediction is copied
     * from the reply's f2_predict field.
     */
    private String f1Prediction,f2Prediction;
    /**
     * f2PredictionScore is one round's score; f2BetaAccumulateScore is the sum over rounds, added
     * in setF2PredictBetaProgressBar.
     */
    private int f2PredictionScore,f2BetaAccumulateScore;
    /**
     * f3PredictionScore is filled from an int in the reply; f3AccumulateScore is its running sum,
     * added in setF3PredictProgressBar.
     */
    private double f3PredictionScore,f3AccumulateScore;
    private int f4PredictionScore;
    /**
     * 1-based number of the round being recorded; roundResultPredictMap uses roundId-1 as the
     * adapter index and increments it at its end.
     */
    private int roundId;
    //UI控制
    private int rdResultPlayerTotal,rdResultBankerTotal;
    private Button btnNextRound;
    private ImageButton btnChooseDB,btnGoToProfile,btnClean,btnSettings,btnHelpMember;
    private roundGameAdapter roundGameResultAdapter;
    private TextView DNAPrediction,f1PredictPlayerBlock1,f1PredictBankerBlock2,f1PredictTieBlock3,PlayerRoundResult,BankerRoundResult,DNABetResult,DNATotalResult;
    private TextView F1PredictPosNumber,F1PredictPosPercentage,F1PredictNegNumber,F1PredictNegPercentage;
    private TextView F2PredictPosNumber,F2PredictPosPercentage,F2PredictNegNumber,F2PredictNegPercentage;
    private TextView memberFavDatabase;
    private Animation F1Anim,F2Anim,TieAnim;
    private ProgressBar f2AlphaBar,f2BetaBar,f3DeltaBar,f4GammaBar;
    private LinearLayout DNASection,CR_MAP_Section;
    private TextView ticketTimer,strPairs,strTie,DNAPredictionTitle,DNABetTitle,DNATotal;
    private TextView CRMapGenesisCTitle,CRMapGenesisC_betTitle,CRMapGCWLTitle;
    private TextView CRMapGenesisRTitle,CRMapGenesisR_betTitle,CRMapGRWLTitle;
    private TextView CRMapGCBetResult,CRMapGRBetResult;
    private TextView CRMapGCResult,CRMapGCWLResult;
    private TextView CRMapGRResult,CRMapGRWLResult;

    private ListView obcListView;
    /**
     * List the round adapter is built over each round.
     */
    private ArrayList <roundGame> rdGameList;
    /**
     * Scratch holder for the current round's predictions, points and result, copied into list
     * entries by roundResultPredictMap.
     */
    private roundGame RoundGame;
    /**
     * Hit and miss counts of F1 and F2; a round counts only when neither its result nor the
     * prediction is a tie.
     */
    private int f1PredictHitScore,f2PredictHitScore,f1PredictMissScore,f2PredictMissScore;
    //設置語言
    private String language;
    /**
     * Resources for the chosen language; every string set in code is read from here.
     */
    Resources languageRes;

    /**
     * Built once in onCreate and shown again on each request; the countdown dismisses both when it
     * ends.
     */
    private LiveDatabaseListDialog liveDBListDialog;
    private betAssistantSettingDialog assistantOptionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // onCreate runs on the UI thread, where runOnUiThread runs its action at once, so init and
        // ui_init finish before setLocale needs the views and context.
        runOnUiThread(() -> {
            init();
            ui_init();
        });

        setLocale();
        onClickEvent();
        onBackButton();
        ExecuteTimer();

        // Built after init set context and the ids and after setLocale set language, since both
        // constructors take them.
        liveDBListDialog = new LiveDatabaseListDialog(context,this,language,mSessionId,memberId);
        assistantOptionDialog = new betAssistantSettingDialog(context,this,language);
        // Both setup dialogs open at start; no round is posted until the database dialog has set
        // gameDBOpt.
        runOnUiThread(() -> {
            chooseDatabaseDialog();
            chooseAssistantToolDialog();
        });
    }

    /**
     * Stops the countdown with the screen (e.g. when it is recreated), so the old task does not
     * go on with a dead screen.
     */
    @Override
    protected void onDestroy() {
        timerExecutorService.shutdownNow();
        super.onDestroy();
    }

    /**
     * Sets every round and assistant field to its start value. clearAppScreen repeats most of
     * these resets, so a new field must be reset in both places.
     */
    private void init(){
        context = this;
        Paper.init(this);
        timerExecutorService = Executors.newScheduledThreadPool(1);
        // Three free CR blocks; "X" marks a free block, found by indexOf in assistantCRMapTool.
        Arrays.fill(positionArray = new String[3],"X");
        threeBlockLogic = new CRMapping();
        totalCScore= totalRScore =0;
        bptEvent = NO_RESULT;
        //接收Intent傳遞訊息
        Intent getOBCInfoIntent = getIntent();
        mTicketInfo = getOBCInfoIntent.getStringExtra("mTicketInfo");

        memberId = getOBCInfoIntent.getStringExtra("memberId");
        mSessionId = getOBCInfoIntent.getStringExtra("mSessionId");
        // DNA fields start empty, so no cycle runs until six non-tie results give a pattern and a
        // mode has been chosen.
        betRoundGenetic = NO_PATTERN;gameCellMembrane = NO_PREDICTION;gameCellNucleolus = NO_PREDICTION;gameCellCytoplasm = NO_PREDICTION;
        lookUp = NO_PREDICTION;hitOne = NO_PREDICTION;hitTwo = NO_PREDICTION;DNA_MODE = NO_MODE;
        lastHitTwo = NO_RESULT;geneticFactor = 0;geneticTotalScore = 0;
        onHandPlayerSet = new String[] {};
        onHandBankerSet = new String[] {};
        rdPlayerTotal = 0;rdBankerTotal = 0;
        // roundId starts at 1, matching the list index roundId-1 used in roundResultPredictMap.
        roundId = 1;gameResult = NO_RESULT;gameDBOpt = DEFAULT_DB;
        f1Prediction = NO_PREDICTION;f2Prediction = NO_PREDICTION;f2PredictionScore = 0;f2BetaAccumulateScore = 0;
        rdResultPlayerTotal = 0;rdResultBankerTotal = 0;

        RoundGame = new roundGame();
        rdGameList = new ArrayList<>();
        f1PredictHitScore = 0;f2PredictHitScore = 0;
        f1PredictMissScore = 0;f2PredictMissScore = 0;
        f3PredictionScore = 0.0;f3AccumulateScore = 0.0;
        f4PredictionScore = 0;
        CR_MODE = NO_MODE;
        CR_BASELINE = NO_RESULT;

        // Fade from 0 to 1 over 800 ms, reversing forever. F1Anim and F2Anim are each shared by
        // two views, so cancel() stops the pulse on both.
        F1Anim = new AlphaAnimation(0.0f , 1.0f );
        F2Anim = new AlphaAnimation(0.0f , 1.0f );
        TieAnim = new AlphaAnimation(0.0f , 1.0f );
        F1Anim.setDuration(800);F1Anim.setStartOffset(20);F1Anim.setRepeatMode(Animation.REVERSE);F1Anim.setRepeatCount(Animation.INFINITE);
        F2Anim.setDuration(800);F2Anim.setStartOffset(20);F2Anim.setRepeatMode(Animation.REVERSE);F2Anim.setRepeatCount(Animation.INFINITE);
        TieAnim.setDuration(800);TieAnim.setStartOffset(20);TieAnim.setRepeatMode(Animation.REVERSE);TieAnim.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Binds every view field. It must run before setLocale, onClickEvent and any dialog callback
     * that touches a view, or those calls would meet null fields.
     */
    private void ui_init() {
        DNASection = findViewById(R.id.DNASection);
        CR_MAP_Section = findViewById(R.id.crMapSection);
        ticketTimer = findViewById(R.id.ticketTimer);
        btnNextRound = findViewById(R.id.btnNextRound);
        btnChooseDB = findViewById(R.id.btnDatabase);
        btnGoToProfile = findViewById(R.id.btnGoToProfile);
        btnClean = findViewById(R.id.btnClean);
        btnSettings = findViewById(R.id.btnSettings);
        btnHelpMember = findViewById(R.id.btnHelpMember);

        memberFavDatabase = findViewById(R.id.displayCurrentDB);
        f1PredictPlayerBlock1 = findViewById(R.id.fOnePredictPlayerResult);
        f1PredictBankerBlock2 = findViewById(R.id.fOnePredictBankerResult);
        f1PredictTieBlock3 = findViewById(R.id.fOnePredictTieResult);
        //DNA
        DNAPrediction = findViewById(R.id.DNAPredictResult);
        DNABetResult = findViewById(R.id.DNABetResult);
        DNATotalResult = findViewById(R.id.DNATotalResult);

        PlayerRoundResult = findViewById(R.id.PlayerRoundResult);
        BankerRoundResult = findViewById(R.id.BankerRoundResult);
        F1PredictPosNumber = findViewById(R.id.F1PredictPosNumber);
        F1PredictPosPercentage = findViewById(R.id.F1PredictPosPercentage);
        F1PredictNegNumber = findViewById(R.id.F1PredictNegNumber);
        F1PredictNegPercentage = findViewById(R.id.F1PredictNegPercentage);

        F2PredictPosNumber = findViewById(R.id.F2PredictPosNumber);
        F2PredictPosPercentage = findViewById(R.id.F2PredictPosPercentage);
        F2PredictNegNumber = findViewById(R.id.F2PredictNegNumber);
        F2PredictNegPercentage = findViewById(R.id.F2PredictNegPercentage);

        obcListView = findViewById(R.id.obcListView);
        f2AlphaBar = findViewById(R.id.F2AlphaBar);
        f2BetaBar = findViewById(R.id.F2BetaBar);
        f3DeltaBar = findViewById(R.id.TieBar);
        f4GammaBar = findViewById(R.id.PairsBar);

        //CR_MAP
        CRMapGCWLResult = findViewById(R.id.CRMapGCWLResult);
        CRMapGCResult = findViewById(R.id.CRMapGCResult);
        CRMapGCBetResult = findViewById(R.id.CRMapGCBetResult);

        CRMapGRWLResult = findViewById(R.id.CRMapGRWLResult);
        CRMapGRResult = findViewById(R.id.CRMapGRResult);
        CRMapGRBetResult = findViewById(R.id.CRMapGRBetResult);

        DNAPredictionTitle = findViewById(R.id.DNAPredictionTitle);
        DNABetTitle = findViewById(R.id.DNABetTitle);
        DNATotal = findViewById(R.id.DNATotal);
        CRMapGenesisCTitle = findViewById(R.id.CRMapGenesisCTitle);
        CRMapGenesisC_betTitle= findViewById(R.id.CRMapGenesisC_betTitle);
        CRMapGCWLTitle= findViewById(R.id.CRMapGCWLTitle);

        CRMapGenesisRTitle = findViewById(R.id.CRMapGenesisRTitle);
        CRMapGenesisR_betTitle= findViewById(R.id.CRMapGenesisR_betTitle);
        CRMapGRWLTitle= findViewById(R.id.CRMapGRWLTitle);

        strPairs = findViewById(R.id.strPairs);
        strTie = findViewById(R.id.strTie);


        cPredictTitleLayout = findViewById(R.id.cPredictTitleLayout);
        cBetTitleLayout = findViewById(R.id.cBetTitleLayout);
        cWinLoseTitleLayout = findViewById(R.id.cWinLoseTitleLayout);

        rPredictTitleLayout = findViewById(R.id.rPredictTitleLayout);
        rBetTitleLayout = findViewById(R.id.rBetTitleLayout);
        rWinLoseTitleLayout = findViewById(R.id.rWinLoseTitleLayout);

        cPredictLayout = findViewById(R.id.cPredictLayout);
        cBetLayout = findViewById(R.id.cBetLayout);
        cWinLoseLayout = findViewById(R.id.cWinLoseLayout);

        rPredictLayout = findViewById(R.id.rPredictLayout);
        rBetLayout = findViewById(R.id.rBetLayout);
        rWinLoseLayout = findViewById(R.id.rWinLoseLayout);
    }

    /**
     * Reads the saved language through Paper, storing and using "zh" when none was saved, then
     * applies it and puts the F1 blocks, DNA views and four bars in their start state.
     */
    private void setLocale(){
        Paper.init(this);
        language = Paper.book().read("language");
        if (language==null){
            Paper.book().write("language","zh");
            language = "zh";
        }
        setLocaleUI(language);
        f1PredictPlayerBlock1.setText("0.0%");
        f1PredictBankerBlock2.setText("0.0%");
        f1PredictTieBlock3.setText("0.0%");

        DNAPrediction.setBackgroundColor(ContextCompat.getColor(context,R.color.black));

        DNATotalResult.setText(String.valueOf(geneticTotalScore));
        DNABetResult.setText(String.valueOf(0));

        // Ranges are set before progress because ProgressBar clamps progress to the range in force
        // when it is set.
        f2AlphaBar.setMax(F2A_MAX);
        f2BetaBar.setMax(F2B_MAX);
        f4GammaBar.setMax(F4_MAX);
        // setMin is only available from API 26; below that the minimum stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            f2AlphaBar.setMin(F2A_MIN);
            f2BetaBar.setMin(F2B_MIN);
            f4GammaBar.setMin(F4_MIN);
        }
        // 50 is the neutral value used whenever a score is zero; the secondary progress is filled
        // to the maximum as the bar's background.
        f2AlphaBar.setProgress(50);f2AlphaBar.setSecondaryProgress(F2A_MAX);
        f2BetaBar.setProgress(50);f2BetaBar.setSecondaryProgress(F2B_MAX);
        f3DeltaBar.setProgress(0);f3DeltaBar.setSecondaryProgress(0);
        f4GammaBar.setProgress(0);f4GammaBar.setSecondaryProgress(F4_MAX);
    }
    /**
     * Loads resources for the given language through LocaleHelper and sets the localized titles.
     * It also reads mTicketTimeTotal from the intent, so it must run before the countdown task
     * parses that value.
     */
    private void setLocaleUI(String language){
        languageRes = LocaleHelper.setLocale(this,language).getResources();
        // Empties the round list view; the next recorded round sets the adapter again.
        obcListView.setAdapter(null);
        DNAPredictionTitle.setText(languageRes.getString(R.string.str_dna_assist_prediction_title));
        DNABetTitle.setText(languageRes.getString(R.string.str_dna_assist_bet_title));
        DNATotal.setText(languageRes.getString(R.string.str_dna_assist_total_title));
        CRMapGenesisCTitle.setText(languageRes.getString(R.string.str_cr_map_GenesisC_title));
        CRMapGenesisC_betTitle.setText(languageRes.getString(R.string.str_cr_map_bet_title));
        CRMapGCWLTitle.setText(languageRes.getString(R.string.str_cr_map_WL_title));

        CRMapGenesisRTitle.setText(languageRes.getString(R.string.str_cr_map_GenesisR_title));
        CRMapGenesisR_betTitle.setText(languageRes.getString(R.string.str_cr_map_bet_title));
        CRMapGRWLTitle.setText(languageRes.getString(R.string.str_cr_map_WL_title));

        btnNextRound.setText(languageRes.getString(R.string.str_btn_next_round));
        strPairs.setText(languageRes.getString(R.string.str_pairs_full));
        strTie.setText(languageRes.getString(R.string.str_tie_full));

        mTicketTimeTotal = getIntent().getStringExtra("ticketRemainTime");
        ticketTimer.setText(convertMillisToHrMinSec(mTicketTimeTotal));
    }

    /**
     * Schedules one task 1 s later that counts mTicketTimeTotal down in 1000 ms steps, posting
     * each value to ticketTimer. Then it dismisses both dialogs and finishes with RESULT_OK.
     * Example: 3000 shows 00:00:03, 00:00:02, 00:00:01 and 00:00:00, then stops at -1000, so the
     * screen closes about five seconds after scheduling.
     */
    private void ExecuteTimer() {
        timerExecutorService.schedule(() -> {
            mTicketTimer = Integer.parseInt(mTicketTimeTotal);
            while (mTicketTimer >= 0) {
                // Copied into an effectively final local so the lambda can capture it; the posted
                // text is this step's value even if the loop moves on first.
                int shownTime = mTicketTimer;
                runOnUiThread(() -> ticketTimer.setText(convertMillisToHrMinSec(String.valueOf(shownTime))));
                mTicketTimer -= 1000;
                try {
                    TimeUnit.MILLISECONDS.sleep(1000);
                } catch (InterruptedException e) {
                    // shutdownNow() from back, profile, ACCESS-DENIAL or onDestroy interrupts the
                    // sleep. -1 ends the loop on the next check.
                    mTicketTimer = -1;
                    timerExecutorService.shutdown();
                    timerExecutorService.shutdownNow();
                }
            }
            // Reached both at zero and after an interrupt, so the dialogs are dismissed and finish
            // is called on every path that ends the countdown.
            timerExecutorService.shutdown();
            timerExecutorService.shutdownNow();
            liveDBListDialog.dismiss();
            assistantOptionDialog.dismiss();
            setResult(RESULT_OK,new Intent());
            finish();
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * Rejects a round where one side holds a natural 8 or 9 while the other holds a special 88 or
     * 99. Every other pairing passes, including 88 against 99 and 8 against 9. Example: player 9
     * and banker 88 gives false, so chooseCard shows the rule dialog instead of scoring.
     */
    private boolean gameRules(){
        if (rdPlayerTotal==8 && rdBankerTotal==88){
            return false;
        } else if (rdPlayerTotal==8 && rdBankerTotal==99) {
            return false;
        } else if (rdPlayerTotal==9 && rdBankerTotal==88) {
            return false;
        } else if (rdPlayerTotal==9 && rdBankerTotal==99) {
            return false;
        } else if (rdPlayerTotal==88 && rdBankerTotal==8) {
            return false;
        } else if (rdPlayerTotal==88 && rdBankerTotal==9) {
            return false;
        } else if (rdPlayerTotal==99 && rdBankerTotal==8) {
            return false;
        } else if (rdPlayerTotal==99 && rdBankerTotal==9){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Looks only at the first two cards and matches them by substring, in either order, against
     * nine pairs scored 88 and eight scored 99. The 88 list is tested first and wins if both lists
     * would match; the result is 0 when none does. Example: "A" with "7" gives 88; "9" with "K"
     * gives 99.
     */
    private int specialCardTotal(String[] card3TablePos) {
        boolean[] numberCard88 =
                {
                        (card3TablePos[0].contains("A") && card3TablePos[1].contains("7")) || (card3TablePos[0].contains("7") && card3TablePos[1].contains("A")), //雙A卦4
                        (card3TablePos[0].contains("2") && card3TablePos[1].contains("6")) || (card3TablePos[0].contains("6") && card3TablePos[1].contains("2")), //重犁3
                        (card3TablePos[0].contains("3") && card3TablePos[1].contains("5")) || (card3TablePos[0].contains("5") && card3TablePos[1].contains("3")), //地罟7
                        (card3TablePos[0].contains("4") && card3TablePos[1].contains("4")),                                                                     //交翅6
                        (card3TablePos[0].contains("10") && card3TablePos[1].contains("8")) || (card3TablePos[0].contains("8") && card3TablePos[1].contains("10")), //斧頭鑊鏟
                        (card3TablePos[0].contains("9") && card3TablePos[1].contains("9")),                                                                     //雙金8
                        (card3TablePos[0].contains("J") && card3TablePos[1].contains("8")) || (card3TablePos[0].contains("8") && card3TablePos[1].contains("J")), //J8金8
                        (card3TablePos[0].contains("Q") && card3TablePos[1].contains("8")) || (card3TablePos[0].contains("8") && card3TablePos[1].contains("Q")), //Q8金8
                        (card3TablePos[0].contains("K") && card3TablePos[1].contains("8")) || (card3TablePos[0].contains("8") && card3TablePos[1].contains("K")), //K8金8
                };
        boolean[] numberCard99 =
                {
                        (card3TablePos[0].contains("A") && card3TablePos[1].contains("8")) || (card3TablePos[0].contains("8") && card3TablePos[1].contains("A")), //戴x牌A40
                        (card3TablePos[0].contains("2") && card3TablePos[1].contains("7")) || (card3TablePos[0].contains("7") && card3TablePos[1].contains("2")), //金珠燈30
                        (card3TablePos[0].contains("3") && card3TablePos[1].contains("6")) || (card3TablePos[0].contains("6") && card3TablePos[1].contains("3")), //拐30
                        (card3TablePos[0].contains("4") && card3TablePos[1].contains("5")) || (card3TablePos[0].contains("5") && card3TablePos[1].contains("4")), //出擎30
                        (card3TablePos[0].contains("9") && card3TablePos[1].contains("10")) || (card3TablePos[0].contains("10") && card3TablePos[1].contains("9")), //翻田39
                        (card3TablePos[0].contains("9") && card3TablePos[1].contains("J")) || (card3TablePos[0].contains("J") && card3TablePos[1].contains("9")), //九皇龍J藏天下
                        (card3TablePos[0].contains("9") && card3TablePos[1].contains("Q")) || (card3TablePos[0].contains("Q") && card3TablePos[1].contains("9")), //九皇龍Q藏天下
                        (card3TablePos[0].contains("9") && card3TablePos[1].contains("K")) || (card3TablePos[0].contains("K") && card3TablePos[1].contains("9")), //九皇龍K藏天下
                };
        int specialCardScore=0;
        // Loop bounds 9 and 8 match the lengths of the two lists above.
        for (int c=0;c<9;c++){
            if (numberCard88[c]){
                specialCardScore = 88;
                break;
            }
        }
        if (specialCardScore==0){
            for (int c=0;c<8;c++){
                if (numberCard99[c]){
                    specialCardScore = 99;
                    break;
                }
            }
        }
        return specialCardScore;
    }

    /**
     * Sums card values modulo 10. A value containing "-", J, Q or K adds 0, A adds 1, and any
     * other value is parsed as an integer; the total is cut below 10 after each card. Example:
     * {"7","8","K"} gives 7, then 15 becomes 5, then K adds 0, so the result is 5.
     */
    private int countCardTotal(String[] card3TablePos) {
        int cardTotal = 0;
        for (String value:card3TablePos){
            try {
                if (!(value.contains("-") || value.contains("J") || value.contains("Q") || value.contains("K"))) {
                    if (value.contains("A")) {
                        cardTotal = cardTotal + 1;
                    } else {
                        cardTotal = cardTotal + Integer.parseInt(value);
                    }
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // Repeated subtraction keeps the running total in 0..9, which equals modulo 10 for
            // these non-negative sums.
            while (cardTotal>=10) {
                cardTotal = cardTotal - 10;
            }
        }
        return cardTotal;
    }

    /**
     * Shows the card dialog at 92% by 95% of the screen. When it returns both hands, the callback
     * scores them, replaces a total with 88 or 99 when the first two cards form a special pair,
     * checks gameRules, and then either records the winner and calls generateNewRound or shows the
     * rule dialog. The card dialog is dismissed in both cases.
     */
    private void chooseCard() {
        pokerCardOptionDialog getCardDialog = new pokerCardOptionDialog(context,language);
        Window window = getCardDialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getCardDialog.show();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dialogWidth = metrics.widthPixels;
        int dialogHeight = metrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (window != null) layoutParams.copyFrom(getCardDialog.getWindow().getAttributes());
        layoutParams.width = (int) (dialogWidth * 0.92F);
        layoutParams.height = (int) (dialogHeight * 0.95F);
        if (window != null) getCardDialog.getWindow().setAttributes(layoutParams);


        getCardDialog.setOnRoundOfGameResult((result1, result2) -> {
            onHandPlayerSet=result1;
            onHandBankerSet=result2;
            rdPlayerTotal=countCardTotal(onHandPlayerSet);
            rdBankerTotal=countCardTotal(onHandBankerSet);
            // A special score replaces the point total, so 88 beats any normal total and 99 beats
            // 88. Example: player A and 7 (88) against banker 6 gives a Player round.
            if (specialCardTotal(onHandPlayerSet)!=0) rdPlayerTotal = specialCardTotal(onHandPlayerSet);
            if (specialCardTotal(onHandBankerSet)!=0) rdBankerTotal = specialCardTotal(onHandBankerSet);
            if (gameRules()){
                if (rdPlayerTotal>rdBankerTotal){
                    gameResult = PLAYER;
                }else if (rdPlayerTotal<rdBankerTotal){
                    gameResult = BANKER;
                }else {
                    gameResult = TIE;
                }
                generateNewRound();
            }else {
                // The rule dialog leaves gameResult and roundId as they were, so nothing is
                // recorded for this hand.
                runOnUiThread(() -> {
                    okDialog alertNoContinueDialog = new okDialog(context,language);
                    alertNoContinueDialog.setDialogMessage(languageRes.getString(R.string.str_txt_dialog_violate_game_rules));
                    alertNoContinueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertNoContinueDialog.show();
                    DisplayMetrics metrics1 = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                    int dialogWidth1 = metrics1.widthPixels;
                    int dialogHeight1 = metrics1.heightPixels;
                    WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                    layoutParams1.copyFrom(alertNoContinueDialog.getWindow().getAttributes());
                    layoutParams1.width = (int) (dialogWidth1 * 0.85F);
                    layoutParams1.height = (int) (dialogHeight1 * 0.85F);
                    alertNoContinueDialog.getWindow().setAttributes(layoutParams1);
                });
            }
            getCardDialog.dismiss();
        });
    }

    /**
     * The input is milliseconds. Whole days are subtracted but not printed, and sub-second
     * remainders are floored. Examples: 3,723,000 -> "01:02:03"; 90,000,000 (one day
     * and one hour) -> "01:00:00".
     */
    private String convertMillisToHrMinSec(String millisTime){
        int day = 60*60*24*1000;
        int hour = 60*60*1000;
        int minute = 60*1000;
        double second = 1000;
        double millis = Double.parseDouble(millisTime);
        int timeDay,timeHour,timeMinute,timeSecond;
        timeDay = (int) Math.floor(millis/1000/60/60/24);
        millis = millis - timeDay*day;
        timeHour = (int) Math.floor(millis/1000/60/60);
        millis = millis - timeHour*hour;
        timeMinute = (int) Math.floor(millis/1000/60);
        millis = millis - timeMinute*minute;
        timeSecond = (int) Math.floor(millis/second);

        // Each part is padded to two digits; the hour part stays below 24 because whole days were
        // removed.
        return (timeHour>9?String.valueOf(timeHour):"0"+timeHour)+":"+(timeMinute>9?String.valueOf(timeMinute):"0"+timeMinute)+":"+(timeSecond>9?String.valueOf(timeSecond):"0"+timeSecond);
    }

    /**
     * Gate for posting a round. It needs a database chosen (gameDBOpt not containing
     * NO_CHOSEN_DB), both totals other than -1, at least two cards in each hand and a result.
     * Example: right after start or clearAppScreen, gameDBOpt is NO_CHOSEN_DB, so generateNewRound
     * only shows the "Missing value!" toast.
     */
    private boolean syncUserPredictionPreference(){
        boolean criteria1,criteria2;
        criteria1 = (rdPlayerTotal != -1 && rdBankerTotal != -1)&&((!gameDBOpt.contains(DEFAULT_DB)));
        criteria2 = (onHandBankerSet.length>=2 && onHandPlayerSet.length>=2)&&(!gameResult.contains(NO_RESULT));//面上的比數
        if (criteria1 && criteria2){
            return true;
        }else
            return false;
    }

    /**
     * Puts "-" and side colours in the F1 blocks before each request, so a failed or unmatched
     * reply leaves them showing "-".
     */
    private void clearOutLastRound(){
        f1PredictPlayerBlock1.setBackgroundColor(Color.TRANSPARENT);f1PredictPlayerBlock1.setTextColor(getColor(R.color.player));f1PredictPlayerBlock1.setText("-");
        f1PredictBankerBlock2.setBackgroundColor(Color.TRANSPARENT);f1PredictBankerBlock2.setTextColor(getColor(R.color.banker));f1PredictBankerBlock2.setText("-");
        f1PredictTieBlock3.setBackgroundColor(Color.TRANSPARENT);f1PredictTieBlock3.setTextColor(getColor(R.color.tie));f1PredictTieBlock3.setText("-");
    }

    /**
     * Returns the screen to its start state: bars, DNA and CR state and views, counters, round
     * list, sections and pulses. It then reopens both setup dialogs so the user picks a database
     * and an assistant again.
     */
    private void clearAppScreen(){
        f1PredictPlayerBlock1.setBackgroundColor(Color.TRANSPARENT);f1PredictPlayerBlock1.setTextColor(getColor(R.color.player));
        f1PredictBankerBlock2.setBackgroundColor(Color.TRANSPARENT);f1PredictBankerBlock2.setTextColor(getColor(R.color.banker));
        f1PredictTieBlock3.setBackgroundColor(Color.TRANSPARENT);f1PredictTieBlock3.setTextColor(getColor(R.color.tie));

        f1PredictPlayerBlock1.setText("0.0%");f1PredictBankerBlock2.setText("0.0%");f1PredictTieBlock3.setText("0.0%");

        f2AlphaBar.setProgress(50);f2AlphaBar.setSecondaryProgress(F2A_MAX);
        f2BetaBar.setProgress(50);f2BetaBar.setSecondaryProgress(F2B_MAX);
        f3DeltaBar.setProgress(0);f3DeltaBar.setSecondaryProgress(0);
        f4GammaBar.setProgress(0);f4GammaBar.setSecondaryProgress(F4_MAX);
        //DNA
        gameDBOpt = "-";
        memberFavDatabase.setText("-");
        betRoundGenetic = NO_PATTERN;gameCellMembrane = NO_PREDICTION;gameCellNucleolus = NO_PREDICTION;gameCellCytoplasm = NO_PREDICTION;geneticFactor = 0;geneticTotalScore = 0;
        // The result window is emptied, so DNA sequencing needs six new non-tie results after a
        // clear.
        roundGameResultSequences.clear();
        betRoundGenetic = NO_PATTERN;gameCellMembrane = NO_PREDICTION;gameCellNucleolus = NO_PREDICTION;gameCellCytoplasm = NO_PREDICTION;lastHitTwo = NO_RESULT;lookUp = NO_PREDICTION;hitOne = NO_PREDICTION;hitTwo = NO_PREDICTION;
        DNA_MODE = NO_MODE;CR_MODE = NO_MODE;CR_BASELINE = NO_RESULT;
        Arrays.fill(positionArray = new String[3],"X");
        bptEvent = NO_RESULT;
        // A fresh CRMapping drops any half-finished three-block cycle.
        threeBlockLogic = new CRMapping();
        totalCScore= totalRScore =0;
        // The catch covers views that are still null if this runs before ui_init.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    DNABetResult.setText(String.valueOf(geneticFactor));
                    DNATotalResult.setText(String.valueOf(geneticTotalScore));
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    CRMapGCResult.setText("-");
                    CRMapGCResult.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    CRMapGCBetResult.setText("0");
                    CRMapGCBetResult.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_transparent_ring_bar));
                    CRMapGCWLResult.setText("0");
                    CRMapGCWLResult.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_transparent_ring_bar));
                    CRMapGRResult.setText("-");
                    CRMapGRResult.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    CRMapGRBetResult.setText("0");
                    CRMapGRBetResult.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_transparent_ring_bar));
                    CRMapGRWLResult.setText("0");
                    CRMapGRWLResult.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_transparent_ring_bar));
                }catch (NullPointerException ne){
                    Log.d(TAG,"Nothing need to clear!");
                }
            }
        });
        onHandPlayerSet = new String[] {};
        onHandBankerSet = new String[] {};
        rdPlayerTotal = 0;rdBankerTotal = 0;
        // This later assignment overrides the "-" set above, so gameDBOpt ends at NO_CHOSEN_DB and
        // no round posts until a database is picked again.
        roundId = 1;gameResult = NO_RESULT;gameDBOpt = DEFAULT_DB;
        f1Prediction = NO_PREDICTION;f2Prediction = NO_PREDICTION;f2PredictionScore = 0;f2BetaAccumulateScore = 0;
        rdResultPlayerTotal = 0;rdResultBankerTotal = 0;
        RoundGame = new roundGame();
        rdGameList = new ArrayList<>();
        f1PredictHitScore = 0;f2PredictHitScore = 0;f1PredictMissScore = 0;f2PredictMissScore = 0;
        f3PredictionScore = 0.0;f3AccumulateScore = 0.0;
        f4PredictionScore = 0;

        // The adapter is null until the first generateNewRound, so clearing before any round
        // throws NullPointerException, which is caught here.
        try {
            roundGameResultAdapter.clear();
            rdGameList.clear();
            obcListView.setAdapter(null);
        }catch (NullPointerException ne){
            ne.printStackTrace();
        }

        // These "0%" texts replace the "0.0%" set at the top of this method.
        f1PredictPlayerBlock1.setText("0%");
        f1PredictTieBlock3.setText("0%");
        f1PredictBankerBlock2.setText("0%");
        PlayerRoundResult.setText("0");
        BankerRoundResult.setText("0");
        F1PredictPosNumber.setText("0");
        F1PredictPosPercentage.setText("0%");
        F1PredictNegNumber.setText("0");
        F1PredictNegPercentage.setText("0%");
        F2PredictPosNumber.setText("0");
        F2PredictPosPercentage.setText("0%");
        F2PredictNegNumber.setText("0");
        F2PredictNegPercentage.setText("0%");
        // Both assistant sections stay hidden until the assistant dialog is answered again.
        DNASection.setVisibility(View.GONE);
        CR_MAP_Section.setVisibility(View.GONE);

        // Each animation is cancelled and cleared from every view that may pulse, so no blinking
        // carries over.
        F1Anim.cancel();F2Anim.cancel();TieAnim.cancel();
        F1PredictNegPercentage.clearAnimation();F1PredictPosPercentage.clearAnimation();
        F2PredictNegPercentage.clearAnimation();F2PredictPosPercentage.clearAnimation();
        f3DeltaBar.clearAnimation();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chooseAssistantToolDialog();
                chooseDatabaseDialog();
            }
        });
    }

    /**
     * Maps the absolute F2 round score onto 500-wide steps of f2AlphaBar with the sign flipped:
     * negative scores give positive progress and positive scores negative progress. Zero shows 50,
     * and magnitudes past the last step sit at plus or minus 6000. Example: -1200 gives 1500; 700
     * gives -1000.
     */
    private void setF2PredictAlphaProgressBar(){
        if (roundId>=1) {
            int alphaValue = Math.abs(f2PredictionScore);
            f2AlphaBar.setSecondaryProgress(F2A_MAX);
            if (f2PredictionScore < 0) {
                int progressValue = 0;
                if (alphaValue >= 1 && alphaValue <= 500) {
                    progressValue = 500;
                } else if (alphaValue < 999) {
                    progressValue = 1000;
                } else if (alphaValue < 1499) {
                    progressValue = 1500;
                } else if (alphaValue < 1999) {
                    progressValue = 2000;
                } else if (alphaValue < 2499) {
                    progressValue = 2500;
                } else if (alphaValue < 2999) {
                    progressValue = 3000;
                } else if (alphaValue < 3499) {
                    progressValue = 3500;
                } else if (alphaValue < 3999) {
                    progressValue = 4000;
                }else if (alphaValue < 4499) {
                    progressValue = 4500;
                }else if (alphaValue < 4999) {
                    progressValue = 5000;
                }else if (alphaValue < 5499) {
                    progressValue = 5500;
                }else {
                    progressValue = F2A_MAX;
                }
                f2AlphaBar.setProgress(progressValue);
            } else if (f2PredictionScore > 0) {
                int progressValue = 0;
                if (alphaValue >= 1 && alphaValue <= 500) {
                    progressValue = -500;
                } else if (alphaValue < 999) {
                    progressValue = -1000;
                } else if (alphaValue < 1499) {
                    progressValue = -1500;
                } else if (alphaValue < 1999) {
                    progressValue = -2000;
                } else if (alphaValue < 2499) {
                    progressValue = -2500;
                } else if (alphaValue < 2999) {
                    progressValue = -3000;
                } else if (alphaValue < 3499) {
                    progressValue = -3500;
                } else if (alphaValue < 3999) {
                    progressValue = -4000;
                } else if (alphaValue < 4499) {
                    progressValue = -4500;
                } else if (alphaValue < 4999) {
                    progressValue = -5000;
                } else if (alphaValue < 5499) {
                    progressValue = -5500;
                }else {
                    progressValue = F2A_MIN;
                }
                f2AlphaBar.setProgress(progressValue);
            } else {
                f2AlphaBar.setProgress(50);
            }
        }else {
            f2AlphaBar.setSecondaryProgress(F2A_MAX);
            f2AlphaBar.setProgress(50);
        }
    }
    /**
     * Adds this round's F2 score to f2BetaAccumulateScore, so it must run exactly once per reply,
     * then maps the absolute total onto 1000-wide steps. Negative totals go up to the next
     * thousand (-2500 gives 3000). Positive totals go one step lower and negated (2500 gives
     * -2000; 1..1000 gives 0). Zero shows 50.
     */
    private void setF2PredictBetaProgressBar(){
        if (roundId>=1) {
            f2BetaAccumulateScore +=f2PredictionScore ;
            int betaValue = Math.abs(f2BetaAccumulateScore);
            f2BetaBar.setSecondaryProgress(F2B_MAX);
            if (f2BetaAccumulateScore < 0) {
                int progressValue = 0;
                if (betaValue >= 1 && betaValue <= 1000) {
                    progressValue = 1000;
                } else if (betaValue < 2000) {
                    progressValue = 2000;
                } else if (betaValue < 3000) {
                    progressValue = 3000;
                } else if (betaValue < 4000) {
                    progressValue = 4000;
                } else if (betaValue < 5000) {
                    progressValue = 5000;
                } else if (betaValue < 6000) {
                    progressValue = 6000;
                } else if (betaValue < 7000) {
                    progressValue = 7000;
                }else if (betaValue < 8000) {
                    progressValue = 8000;
                }else if (betaValue < 9000) {
                    progressValue = 9000;
                }else if (betaValue < 10000) {
                    progressValue = 10000;
                }else if (betaValue < 11000) {
                    progressValue = 11000;
                }else {
                    progressValue = F2B_MAX;
                }
                f2BetaBar.setProgress(progressValue);
            } else if (f2BetaAccumulateScore > 0) {
                int progressValue = 0;
                if (betaValue >= 1 && betaValue <= 1000) {
                    progressValue = 0;
                } else if (betaValue < 2000) {
                    progressValue = -1000;
                } else if (betaValue < 3000) {
                    progressValue = -2000;
                } else if (betaValue < 4000) {
                    progressValue = -3000;
                } else if (betaValue < 5000) {
                    progressValue = -4000;
                } else if (betaValue < 6000) {
                    progressValue = -5000;
                } else if (betaValue < 7000) {
                    progressValue = -6000;
                } else if (betaValue < 8000) {
                    progressValue = -7000;
                } else if (betaValue < 9000) {
                    progressValue = -8000;
                } else if (betaValue < 10000) {
                    progressValue = -9000;
                }else if (betaValue < 11000) {
                    progressValue = -10000;
                } else {
                    progressValue = -11000;
                }
                f2BetaBar.setProgress(progressValue);
            } else {
                f2BetaBar.setProgress(50);
            }
        }else {
            f2BetaBar.setSecondaryProgress(F2B_MAX);
            f2BetaBar.setProgress(50);
        }
    }
    /**
     * Adds the round's F3 score to f3AccumulateScore and sets the range to -60..60. A positive
     * total is shown as secondary progress with the tie drawable, and a zero or negative total as
     * primary progress with the reversed drawable, each capped at 60. Example: totals 12 then 50
     * make 62, shown as 60 and pulsing.
     */
    private void setF3PredictProgressBar(){
        if (roundId>=1) {
            f3DeltaBar.setMax(59+1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setMin needs API 26; on older devices negative totals show as an empty bar.
                f3DeltaBar.setMin(-59-1);
            }
            f3AccumulateScore +=f3PredictionScore;
            Log.d("progressValue f3AccumulateScore",""+f3AccumulateScore);
            if (f3AccumulateScore > 0) {
                f3DeltaBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_tie));
                f3DeltaBar.setSecondaryProgress((int) Math.min(f3AccumulateScore, 59 + 1));
                f3DeltaBar.setProgress(0);
            } else if (f3AccumulateScore <= 0) {
                f3DeltaBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_tie_reversed));
                f3DeltaBar.setProgress((int) Math.max(f3AccumulateScore, -59 - 1));
                f3DeltaBar.setSecondaryProgress(0);
            }

            // The pulse starts at 60 or more and is stopped as soon as the total drops below.
            if ((int) f3AccumulateScore >= 60) {
                f3DeltaBar.startAnimation(TieAnim);
            } else {
                TieAnim.cancel();
                f3DeltaBar.clearAnimation();
            }
        }
    }
    /**
     * Shows f4PredictionScore directly; the 0..5 range set in setLocale clamps other values.
     */
    private void setF4PredictProgressBar(){
        if (roundId>=1) {
            f4GammaBar.setSecondaryProgress(F4_MAX);
            f4GammaBar.setProgress(f4PredictionScore);
        }
    }

    /**
     * Builds the request from the member, totals, database and the first three cards of each hand,
     * and posts it if syncUserPredictionPreference passes. On an OK reply it stores the rates and
     * F2 to F4 scores and picks f1Prediction. It then updates the blocks and bars on the UI
     * thread, runs both assistants and records the round. Other replies close the screen, show the
     * no-match dialog or show a toast.
     */
    private void generateNewRound(){
        clearOutLastRound();

        // Indexes 0 to 2 of each hand are read here, before the gate below, so each hand array
        // needs at least three entries.
        PredictionFormulaApi predictionFormulaApi = new PredictionFormulaApi(memberId,String.valueOf(rdPlayerTotal),String.valueOf(rdBankerTotal),gameDBOpt,onHandPlayerSet[0],onHandPlayerSet[1],onHandPlayerSet[2],onHandBankerSet[0],onHandBankerSet[1],onHandBankerSet[2],mSessionId);
        // A new adapter is built each round over the same rdGameList.
        roundGameResultAdapter = new roundGameAdapter(context,R.layout.game_round,rdGameList);
        // One-element arrays let the reply lambda change values it captured.
        final String[] PlayerProbability = {""};
        final String[] BankerProbability = {""};
        final String[] TieProbability = {""};
        if (syncUserPredictionPreference()){
            predictionFormulaApi.setRequestF1Prediction(result -> {
                JSONArray jsonResultArray;
                try {
                    // The reply is a JSON array of which only the first object is read; success
                    // needs status containing "200" and msg containing "OK".
                    jsonResultArray = new JSONArray(result);
                    JSONObject jsonObject = jsonResultArray.getJSONObject(0);
                    String respResult = jsonObject.getString("msg");
                    if (jsonObject.getString("status").contains("200") && respResult.contains("OK")){
                        // A rate such as "45.2%" keeps only the part before "%" so it can be
                        // parsed as a double.
                        PlayerProbability[0] = jsonObject.getString("p_win_rate").split("%")[0];
                        BankerProbability[0] = jsonObject.getString("b_win_rate").split("%")[0];
                        TieProbability[0] = jsonObject.getString("t_win_rate").split("%")[0];
                        f2Prediction = jsonObject.getString("f2_predict");
                        f2PredictionScore = jsonObject.getInt("f2_predict_score");
                        f3PredictionScore = jsonObject.getInt("f3_predict_score");
                        f4PredictionScore = jsonObject.getInt("f4_predict_score");
                        RoundGame.setF2Prediction(f2Prediction);
                        try {
                            double pWinProb,bWinProb,tWinProb;
                            pWinProb = Double.parseDouble(PlayerProbability[0]);
                            bWinProb = Double.parseDouble(BankerProbability[0]);
                            tWinProb = Double.parseDouble(TieProbability[0]);
                            // Example: P 45.2, B 44.1, T 10.7 gives PLAYER. P equal to B, or T at
                            // least as large as both, gives TIE.
                            if (pWinProb>bWinProb && pWinProb>tWinProb){
                                f1Prediction = PLAYER;
                            }else if (pWinProb<bWinProb && bWinProb>tWinProb){
                                f1Prediction = BANKER;
                            }else if ((tWinProb>=bWinProb && tWinProb>=pWinProb) || pWinProb==bWinProb){
                                f1Prediction = TIE;
                            }
                            RoundGame.setF1Prediction(f1Prediction);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                        runOnUiThread(()->{
                            // The "%" is put back only for display, after the parsing above.
                            PlayerProbability[0] +="%";
                            BankerProbability[0]+="%";
                            TieProbability[0]+="%";
                            f1PredictPlayerBlock1.setText(PlayerProbability[0]);
                            f1PredictBankerBlock2.setText(BankerProbability[0]);
                            f1PredictTieBlock3.setText(TieProbability[0]);
                            if (f1Prediction.contains(PLAYER)){
                                f1PredictPlayerBlock1.setBackgroundColor(getColor(R.color.player));
                                f1PredictPlayerBlock1.setTextColor(getColor(R.color.white));
                            }else if (f1Prediction.contains(BANKER)){
                                f1PredictBankerBlock2.setBackgroundColor(getColor(R.color.banker));
                                f1PredictBankerBlock2.setTextColor(getColor(R.color.white));
                            }else if (f1Prediction.contains(TIE)){
                                f1PredictTieBlock3.setBackgroundColor(getColor(R.color.tie));
                                f1PredictTieBlock3.setTextColor(getColor(R.color.white));
                            }

                            // Bars come first, then the assistants, which read gameResult and the
                            // predictions. roundResultPredictMap comes last because it increments
                            // roundId; the beta and F3 bars accumulate, so each must run once per
                            // reply.
                            setF2PredictAlphaProgressBar();
                            setF2PredictBetaProgressBar();
                            setF3PredictProgressBar();
                            setF4PredictProgressBar();

                            assistantDNATool();
                            assistantCRMapTool();
                            roundResultPredictMap();
                        });
                    }else if (respResult.contains("ACCESS-DENIAL")){
                        Toast.makeText(context, "ACCESS-DENIAL", Toast.LENGTH_SHORT).show();
                        timerExecutorService.shutdown();
                        timerExecutorService.shutdownNow();
                        setResult(RESULT_OK,new Intent());
                        finish();
                    }else if (respResult.contains(NO_MATCHED_RESULT)){
                        okDialog alertNoMatchedDialog = new okDialog(context,language);
                        alertNoMatchedDialog.setDialogMessage(languageRes.getString(R.string.str_txt_dialog_no_matched_result));
                        Window window = alertNoMatchedDialog.getWindow();
                        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertNoMatchedDialog.show();
                        DisplayMetrics metrics1 = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                        int dialogWidth1 = metrics1.widthPixels;
                        int dialogHeight1 = metrics1.heightPixels;
                        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                        if (window != null) layoutParams1.copyFrom(alertNoMatchedDialog.getWindow().getAttributes());
                        layoutParams1.width = (int) (dialogWidth1 * 0.85F);
                        layoutParams1.height = (int) (dialogHeight1 * 0.85F);
                        if (window != null) alertNoMatchedDialog.getWindow().setAttributes(layoutParams1);

                    }else {
                        Toast.makeText(context, "Error: "+respResult, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Error: "+e, Toast.LENGTH_SHORT).show();
                    timerExecutorService.shutdown();
                    timerExecutorService.shutdownNow();
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            });
            predictionFormulaApi.POST();
        }else{
            Toast.makeText(context, "Missing value! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds each non-tie result to the six-result window and advances one stage of the cycle named
     * by DNA_MODE; tie rounds change nothing. Example: six non-ties [P,B,B,P,P,B] yield a pattern
     * and leave [P,P,B]; each later non-tie then runs one stage until the window is full again.
     */
    private void assistantDNATool(){
        if (!gameResult.contains(TIE)) {
            // The result is added before the size check, so the sixth non-tie triggers sequencing
            // in the same round.
            roundGameResultSequences.add(gameResult);
            if (roundGameResultSequences.size() == 6) {
                // The list is trimmed only after the pattern has been read from geneticDNA.
                geneticDNA.setSixBlockDNASequences(roundGameResultSequences);
                geneticDNA.startDNASequencing();
                betRoundGenetic = geneticDNA.objectDNAPattern();
                // The first three entries are dropped and the last three remain, so sequencing
                // runs again after three more non-tie results.
                roundGameResultSequences.remove(0);
                roundGameResultSequences.remove(0);
                roundGameResultSequences.remove(0);
                // On a sequencing round the mode step runs only when a cycle is already past its
                // second stage and waits to be settled. Otherwise it waits for the next round.
                if (!gameCellCytoplasm.contains(NO_PREDICTION) || !hitOne.contains(NO_PREDICTION)){
                    if (DNA_MODE.contains(DFN)){
                        startDNAssistant_DFN();
                    }else if (DNA_MODE.contains(OFN)){
                        startDNAssistant_OFN();
                    }else if (DNA_MODE.contains(MTG)){
                        startDNAssistant_MTG();
                    }
                }
            }else {
                // Between sequencing rounds, a stage runs only once a pattern exists, that is
                // after the first six non-tie results.
                if (!betRoundGenetic.contains(NO_PATTERN)) {
                    if (DNA_MODE.contains(DFN)){
                        startDNAssistant_DFN();
                    }else if (DNA_MODE.contains(OFN)){
                        startDNAssistant_OFN();
                    }else if (DNA_MODE.contains(MTG)){
                        startDNAssistant_MTG();
                    }
                }
            }
        }
    }
    /**
     * CR map cycle. Each non-tie round puts this round's baseline prediction (bptEvent) into the
     * next free block of positionArray and rows 1, 2, 3 of threeBlockLogic; after row 3 the cycle
     * is cleared. C bets the block's side, R the other side. BASIC adds the hit points after rows
     * 2 and 3, EXTREME (which accumulates them) once after row 3.
     */
    private void assistantCRMapTool(){
        // Skipped while no CR mode is set and on tie rounds, so a tie neither fills a block nor
        // changes the totals.
        if (!CR_MODE.contains(NO_MODE) && !gameResult.contains(TIE)) {
            // Row 1 to 3 is the first free block. Example: [P,X,X] gives rowId 2 and block "B".
            // The resets after row 3 and on new settings keep at least one "X" present.
            int rowId = Arrays.asList(positionArray).indexOf("X") + 1;
            // A baseline containing "F1" uses the local F1 pick; any other baseline uses the
            // server's F2 prediction.
            bptEvent = CR_BASELINE.contains("F1") ? f1Prediction : f2Prediction;
            positionArray[rowId - 1] = bptEvent;
            // Block letters A, B and C match rows 1, 2 and 3.
            threeBlockLogic.setCMap("ABC".substring(rowId - 1, rowId), bptEvent);
            threeBlockLogic.setRMap("ABC".substring(rowId - 1, rowId), bptEvent);
            threeBlockLogic.setRowId(rowId);
            threeBlockLogic.setRoundResult(gameResult);
            if (CR_MODE.contains("BASIC")){
                threeBlockLogic.MODE_BASIC();
            }else if (CR_MODE.contains("EXTREME")){
                threeBlockLogic.MODE_EXTREME();
            }else if (CR_MODE.contains("SAFE")){
                threeBlockLogic.MODE_SAFE();
            }
            // SAFE, like EXTREME, adds hit points only after row 3.
            if (rowId == 3 || (rowId == 2 && CR_MODE.contains("BASIC"))){
                totalCScore += threeBlockLogic.get_cHitPoint();
                totalRScore += threeBlockLogic.get_rHitPoint();
            }
            // Stakes are read before the row-3 clear below.
            int cPoint = threeBlockLogic.get_cPoint(), rPoint = threeBlockLogic.get_rPoint();
            // C shows the predicted side and R the other one. Example: prediction B with cPoint 2
            // and rPoint 1 shows B under C and P under R; a zero stake or a tie prediction shows
            // "-".
            String cSide = (cPoint == 0 || bptEvent.contains(TIE)) ? "-" : (bptEvent.contains(PLAYER) ? PLAYER : BANKER);
            String rSide = (rPoint == 0 || bptEvent.contains(TIE)) ? "-" : (bptEvent.contains(PLAYER) ? BANKER : PLAYER);
            // After row 3 every block is free again, so the next non-tie round starts row 1.
            if (rowId == 3) {
                threeBlockLogic.clear();
                Arrays.fill(positionArray,"X");
            }
            // Everything the lambda needs is in final locals or fields; background colours follow
            // the text just set.
            runOnUiThread(() -> {
                CRMapGCResult.setText(cSide);
                CRMapGRResult.setText(rSide);
                CRMapGCBetResult.setText(String.valueOf(cPoint));
                CRMapGRBetResult.setText(String.valueOf(rPoint));
                CRMapGCWLResult.setText(String.valueOf(totalCScore));
                CRMapGRWLResult.setText(String.valueOf(totalRScore));
                for (TextView sideView : new TextView[]{CRMapGCResult, CRMapGRResult}) {
                    if (sideView.getText().toString().contains(PLAYER)) {
                        sideView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                    } else if (sideView.getText().toString().contains(BANKER)) {
                        sideView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                    } else {
                        sideView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    }
                }
            });
        }
    }
    /**
     * Turns the current pattern and the round's result into the next pick. Codes C1 to C4, R1 and
     * X2 repeat the result; R2, R3 and X1 flip it; any other pattern gives NO_PREDICTION. Example:
     * pattern R2 after a Banker round gives P. Any result other than P is treated as B, which
     * holds because ties are filtered out earlier.
     */
    private String DNASignature(){
        String prediction = NO_PREDICTION;
        if (betRoundGenetic.contains(C1) || betRoundGenetic.contains(C2) || betRoundGenetic.contains(C3) || betRoundGenetic.contains(C4) || betRoundGenetic.contains(R1) || betRoundGenetic.contains(X2)){
            if (gameResult.contains(PLAYER))
                prediction = PLAYER;
            else
                prediction = BANKER;
        }else if (betRoundGenetic.contains(R2) || betRoundGenetic.contains(R3) || betRoundGenetic.contains(X1)){
            if (gameResult.contains(PLAYER))
                prediction = BANKER;
            else
                prediction = PLAYER;
        }
        return prediction;
    }

    /**
     * Runs a three-round cycle with stakes 1 then 2. Stage one picks at stake 1. Stage two scores
     * it: a hit gives +1 and ends the bet with cytoplasm "SKIP", a miss gives -1 and a new pick at
     * stake 2. Stage three settles the 2-stake pick and empties all three cells. gameCellNucleolus
     * stays NO_PREDICTION, so the third branch runs whenever the first two cells are filled.
     * Example: pick P, round B gives -1 and a new pick; a match next round gives +2, net +1.
     */
    private void startDNAssistant_DFN(){
        if (gameCellMembrane.contains(NO_PREDICTION)) {
            if (betRoundGenetic.contains(C1) || betRoundGenetic.contains(C2) || betRoundGenetic.contains(C3) || betRoundGenetic.contains(C4) || betRoundGenetic.contains(R1) || betRoundGenetic.contains(X2)) {
                if (gameResult.contains(PLAYER))
                    gameCellMembrane = PLAYER;
                else
                    gameCellMembrane = BANKER;
            } else if (betRoundGenetic.contains(R2) || betRoundGenetic.contains(R3) || betRoundGenetic.contains(X1)) {
                if (gameResult.contains(PLAYER))
                    gameCellMembrane = BANKER;
                else
                    gameCellMembrane = PLAYER;
            }
            // The stake is 1 even when the pattern is in neither group; the membrane then stays
            // empty and stage one repeats next round.
            geneticFactor=1;
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                if (gameCellMembrane.contains(PLAYER)) {
                    DNAPrediction.setText(PLAYER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                } else if (gameCellMembrane.contains(BANKER)) {
                    DNAPrediction.setText(BANKER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                } else {
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                }
            });
        }else if (gameCellCytoplasm.contains(NO_PREDICTION)){
            if (gameCellMembrane.contains(gameResult)){
                geneticTotalScore++;
                geneticFactor=0;
                runOnUiThread(() -> {
                    DNABetResult.setText(String.valueOf(geneticFactor));
                    DNATotalResult.setText(String.valueOf(geneticTotalScore));
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                });
                // The stake is 0, so the next stage resets without changing the score.
                gameCellCytoplasm = "SKIP";
            }else {
                if (betRoundGenetic.contains(C1) || betRoundGenetic.contains(C2) || betRoundGenetic.contains(C3) || betRoundGenetic.contains(C4) || betRoundGenetic.contains(R1) || betRoundGenetic.contains(X2)) {
                    if (gameResult.contains(PLAYER))
                        gameCellCytoplasm = PLAYER;
                    else
                        gameCellCytoplasm = BANKER;
                } else if (betRoundGenetic.contains(R2) || betRoundGenetic.contains(R3) || betRoundGenetic.contains(X1)) {
                    if (gameResult.contains(PLAYER))
                        gameCellCytoplasm = BANKER;
                    else
                        gameCellCytoplasm = PLAYER;
                }
                geneticTotalScore--;
                geneticFactor=2;
                runOnUiThread(() -> {
                    DNABetResult.setText(String.valueOf(geneticFactor));
                    DNATotalResult.setText(String.valueOf(geneticTotalScore));
                    if (gameCellCytoplasm.contains(PLAYER)) {
                        DNAPrediction.setText(PLAYER);
                        DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                    } else if (gameCellCytoplasm.contains(BANKER)) {
                        DNAPrediction.setText(BANKER);
                        DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                    } else {
                        DNAPrediction.setText("N/A");
                        DNAPrediction.setTextColor(context.getColor(R.color.white));
                        DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    }
                });
            }
        }else if (gameCellNucleolus.contains(NO_PREDICTION)){
            // The geneticFactor==2 test keeps a SKIP cycle from scoring, because "SKIP" contains
            // "P" and would otherwise match a Player round.
            if (gameCellCytoplasm.contains(gameResult) && geneticFactor==2){
                geneticTotalScore = geneticTotalScore+2;
            }else if (!gameCellCytoplasm.contains(gameResult) && geneticFactor==2) {
                geneticTotalScore = geneticTotalScore-2;
            }
            geneticFactor=0;
            gameCellNucleolus = NO_PREDICTION;
            gameCellCytoplasm = NO_PREDICTION;
            gameCellMembrane = NO_PREDICTION;
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                DNAPrediction.setText("N/A");
                DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            });
        }
    }
    /**
     * Runs a three-round cycle. Stage one picks into lookUp at stake 1. Stage two scores it by
     * plus or minus 1, sets the next stake to 1 after a hit or 2 after a miss, and picks again
     * into hitOne. Stage three scores hitOne by that stake and empties all three fields. Example:
     * lookUp P on a P round gives +1 with stake 1; hitOne B on a P round gives -1, net 0.
     */
    private void startDNAssistant_OFN(){
        if (lookUp.contains(NO_PREDICTION)){
            // lookUp is NO_PREDICTION when the pattern is in neither group, so stage one repeats
            // next round.
            lookUp = DNASignature();
            geneticFactor=1;
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                // The UI lambda calls DNASignature again when it runs, using the fields as they
                // are then.
                if (DNASignature().contains(PLAYER)) {
                    DNAPrediction.setText(PLAYER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                } else if (DNASignature().contains(BANKER)) {
                    DNAPrediction.setText(BANKER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                } else {
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                }
            });
        }else if (hitOne.contains(NO_PREDICTION)){
            if (lookUp.contains(gameResult)){
                geneticTotalScore++;
                geneticFactor=1;
            }else {
                geneticTotalScore--;
                geneticFactor=2;
            }
            hitOne = DNASignature();
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                if (DNASignature().contains(PLAYER)) {
                    DNAPrediction.setText(PLAYER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                } else if (DNASignature().contains(BANKER)) {
                    DNAPrediction.setText(BANKER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                } else {
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                }
            });
        }else if (hitTwo.contains(NO_PREDICTION)){
            // Scored by hit or miss and the stake set in stage two. Example: a miss at stake 2
            // takes 2 from the total.
            if (hitOne.contains(gameResult) && geneticFactor==1){
                geneticTotalScore++;
            }else if(hitOne.contains(gameResult) && geneticFactor==2){
                geneticTotalScore = geneticTotalScore+2;
            }else if(!hitOne.contains(gameResult) && geneticFactor==1){
                geneticTotalScore--;
            }else if(!hitOne.contains(gameResult) && geneticFactor==2){
                geneticTotalScore = geneticTotalScore-2;
            }
            geneticFactor=0;
            hitOne = NO_PREDICTION;hitTwo = NO_PREDICTION;lookUp = NO_PREDICTION;
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                DNAPrediction.setText("N/A");
                DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            });
        }
    }
    /**
     * Runs a doubling cycle. Stage one keeps stake 1 after a won cycle or doubles the carried
     * stake after a lost one. Stage two scores lookUp by the stake (hit: add it and set the stake
     * to 0; miss: subtract it and double it) and stores a second pick in hitOne. Stage three
     * scores hitOne by the remaining stake. Example: stake 1 misses (total -1, stake 2), the
     * second pick misses (total -3, LOSE), and the next cycle opens at stake 4.
     */
    private void startDNAssistant_MTG(){
        if (lookUp.contains(NO_PREDICTION)) {
            // After a LOSE the stake left by the last cycle is doubled; otherwise the cycle starts
            // at 1 and counts as won.
            if (lastHitTwo.contains("LOSE"))
                geneticFactor = geneticFactor*2;
            else {
                geneticFactor=1;
                lastHitTwo = "WIN";
            }
            lookUp = DNASignature();
            runOnUiThread(() -> {
                DNABetResult.setText(String.valueOf(geneticFactor));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                if (DNASignature().contains(PLAYER)) {
                    DNAPrediction.setText(PLAYER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                } else if (DNASignature().contains(BANKER)) {
                    DNAPrediction.setText(BANKER);
                    DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                } else {
                    DNAPrediction.setText("N/A");
                    DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                }
            });

        } else if(hitOne.contains(NO_PREDICTION)){
            if (lookUp.contains(gameResult)){
                geneticTotalScore = geneticTotalScore+geneticFactor;
                geneticFactor=0;
                lastHitTwo = "WIN";
            }else if (!lookUp.contains(gameResult)) {
                geneticTotalScore = geneticTotalScore-geneticFactor;
                geneticFactor = geneticFactor*2;
                lastHitTwo = "LOSE";
            }
            // hitOne is set even after a win, when the stake is 0; the UI shows the pick only
            // after a loss.
            hitOne = DNASignature();
            if (lastHitTwo.contains("LOSE")){
                runOnUiThread(() -> {
                    DNABetResult.setText(String.valueOf(geneticFactor));
                    DNATotalResult.setText(String.valueOf(geneticTotalScore));
                    if (DNASignature().contains(PLAYER)){
                        DNAPrediction.setText(PLAYER);
                        DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_player));
                    }else if (DNASignature().contains(BANKER)){
                        DNAPrediction.setText(BANKER);
                        DNAPrediction.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_bar_banker));
                    }else {
                        DNAPrediction.setText("N/A");
                        DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    }
                });
            }else if (lastHitTwo.contains("WIN")){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DNABetResult.setText(String.valueOf(geneticFactor));
                        DNATotalResult.setText(String.valueOf(geneticTotalScore));
                        DNAPrediction.setText("N/A");
                        DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                    }
                });
            }
        }else if (hitTwo.contains(NO_PREDICTION)){
            // A hit at stake 0 adds nothing but marks the cycle won, so the next cycle opens at 1.
            if (hitOne.contains(gameResult)){
                geneticTotalScore = geneticTotalScore+geneticFactor;
                geneticFactor=0;
                lastHitTwo = "WIN";
            }else if (!hitOne.contains(gameResult) && geneticFactor > 0) {
                // Only a real stake loses: after a stage-two win nothing was bet on this pick
                // (stake 0), so a miss leaves the cycle won and the next one restarts at 1.
                geneticTotalScore = geneticTotalScore-geneticFactor;
                lastHitTwo = "LOSE";
            }
            // geneticFactor is not reset here; after a loss it carries into the next stage one to
            // be doubled.
            hitOne = NO_PREDICTION;hitTwo = NO_PREDICTION;lookUp = NO_PREDICTION;
            runOnUiThread(() -> {
                // Shows stake 0 between cycles, even when a carried stake is waiting for the next
                // stage one.
                DNABetResult.setText(String.valueOf(0));
                DNATotalResult.setText(String.valueOf(geneticTotalScore));
                DNAPrediction.setText("N/A");
                DNAPrediction.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            });
        }
    }
    /**
     * Records the round in the list and the hit-rate panels, then advances roundId. The entry at
     * index roundId-1 receives this round's points and result. From round 2 on, that entry's
     * stored F1 and F2 predictions are compared with its result to update the hit and miss counts
     * and percentages.
     */
    private void roundResultPredictMap(){


        RoundGame.setRoundId(String.valueOf(roundId));
        if (roundId >= 1) {
            //設定ListView Adapter
            rdGameList.add(new roundGame(RoundGame.getPredictionF1(), RoundGame.getPredictionF2()));
            int rdCurFocus = roundId;
            if (roundId <= roundGameResultAdapter.getCount()) rdCurFocus = roundId;

            if (roundGameResultAdapter.getCount() <= rdCurFocus) {
                roundGameResultAdapter.insert(new roundGame(RoundGame.getPredictionF1(), RoundGame.getPredictionF2()), roundGameResultAdapter.getCount());
                roundGameResultAdapter.notifyDataSetChanged();
            }
        }



        //圖表計分
        RoundGame.setRoundPlayerPts(String.valueOf(rdPlayerTotal));
        RoundGame.setRoundBankerPts(String.valueOf(rdBankerTotal));
        RoundGame.setRoundGameResult(gameResult);
        // The first entry is added directly; later rounds fill the entry at roundId-1, set the
        // adapter on the list view and scroll to the last row.
        if (roundGameResultAdapter.isEmpty()) {
            roundGameResultAdapter.add(new roundGame(String.valueOf(roundId), RoundGame.getRoundPlayerPts(), RoundGame.getRoundBankerPts(), RoundGame.getRoundResult()));
        } else {
            roundGameResultAdapter.getItem(roundId - 1).setRoundId(String.valueOf(roundId));
            roundGameResultAdapter.getItem(roundId - 1).setRoundPlayerPts(RoundGame.getRoundPlayerPts());
            roundGameResultAdapter.getItem(roundId - 1).setRoundBankerPts(RoundGame.getRoundBankerPts());
            roundGameResultAdapter.getItem(roundId - 1).setRoundGameResult(RoundGame.getRoundResult());
            roundGameResultAdapter.notifyDataSetChanged();
            obcListView.setAdapter(roundGameResultAdapter);
            //listViewScrollToBottom
            obcListView.setSelection(obcListView.getAdapter().getCount() - 1);
            obcListView.setVerticalScrollbarPosition(obcListView.getAdapter().getCount());

        }

        if (roundId>=2) {
            String previousF1Predict = roundGameResultAdapter.getItem(roundId - 1).getPredictionF1();
            String previousF2Predict = roundGameResultAdapter.getItem(roundId - 1).getPredictionF2();
            String previousRdResult = roundGameResultAdapter.getItem(roundId - 1).getRoundResult();
            // Rounds where the result or the prediction is a tie do not count. Example: 2 hits and
            // 1 miss show 67% and 33%; 67 is the threshold that starts the pulse.
            if (!previousRdResult.contains(TIE) && !previousF1Predict.contains(TIE)) {
                if (previousF1Predict.contains(previousRdResult)) {
                    f1PredictHitScore++;String F1WinRate = getDecimal.format((f1PredictHitScore / (double) (f1PredictHitScore + f1PredictMissScore))*100)+"%";
                    F1PredictPosNumber.setText(String.valueOf(f1PredictHitScore));F1PredictPosPercentage.setText(F1WinRate);
                    String F1LostRate = getDecimal.format((f1PredictMissScore / (double) (f1PredictHitScore + f1PredictMissScore))*100)+"%";
                    F1PredictNegPercentage.setText(F1LostRate); F1PredictNegNumber.setText(String.valueOf(f1PredictMissScore));
                } else {
                    f1PredictMissScore++;
                    String F1LostRate = getDecimal.format(((f1PredictMissScore / (double) (f1PredictHitScore + f1PredictMissScore)))*100)+"%";
                    F1PredictNegPercentage.setText(F1LostRate); F1PredictNegNumber.setText(String.valueOf(f1PredictMissScore));
                    String F1WinRate = getDecimal.format((f1PredictHitScore / (double) (f1PredictHitScore + f1PredictMissScore))*100)+"%";
                    F1PredictPosNumber.setText(String.valueOf(f1PredictHitScore));F1PredictPosPercentage.setText(F1WinRate);
                }

                // The percentage is read back from the view's text as the part before "%"; it is a
                // whole number because getDecimal prints no decimals.
                if (Integer.parseInt(String.valueOf(F1PredictPosPercentage.getText()).split("%")[0])>=67){
                    F1PredictPosPercentage.startAnimation(F1Anim);
                }else{
                    F1PredictPosPercentage.clearAnimation();F1Anim.cancel();
                }

                if (Integer.parseInt(String.valueOf(F1PredictNegPercentage.getText()).split("%")[0])>=67){
                    F1PredictNegPercentage.startAnimation(F1Anim);
                }else{
                    F1PredictNegPercentage.clearAnimation();F1Anim.cancel();
                }

            }

            if (!previousRdResult.contains(TIE) && !previousF2Predict.contains(TIE)) {
                if (previousF2Predict.contains(previousRdResult)) {
                    f2PredictHitScore++;String F2WinRate = getDecimal.format((f2PredictHitScore / (double) (f2PredictHitScore + f2PredictMissScore))*100)+"%";
                    F2PredictPosNumber.setText(String.valueOf(f2PredictHitScore));F2PredictPosPercentage.setText(F2WinRate);
                    String F2LostRate = getDecimal.format((f2PredictMissScore / (double) (f2PredictHitScore + f2PredictMissScore))*100)+"%";
                    F2PredictNegPercentage.setText(F2LostRate); F2PredictNegNumber.setText(String.valueOf(f2PredictMissScore));
                } else {
                    f2PredictMissScore++;
                    String F2LostRate = getDecimal.format(((f2PredictMissScore / (double) (f2PredictHitScore + f2PredictMissScore)))*100)+"%";
                    F2PredictNegPercentage.setText(F2LostRate); F2PredictNegNumber.setText(String.valueOf(f2PredictMissScore));
                    String F2WinRate = getDecimal.format((f2PredictHitScore / (double) (f2PredictHitScore + f2PredictMissScore))*100)+"%";
                    F2PredictPosNumber.setText(String.valueOf(f2PredictHitScore));F2PredictPosPercentage.setText(F2WinRate);
                }

                if (Integer.parseInt(String.valueOf(F2PredictPosPercentage.getText()).split("%")[0])>=67){
                    F2PredictPosPercentage.startAnimation(F2Anim);
                }else {
                    F2PredictPosPercentage.clearAnimation();F2Anim.cancel();
                }
                if (Integer.parseInt(String.valueOf(F2PredictNegPercentage.getText()).split("%")[0])>=67){
                    F2PredictNegPercentage.startAnimation(F2Anim);
                }else{
                    F2PredictNegPercentage.clearAnimation();F2Anim.cancel();
                }
            }
        }

        // Pre-increment shows the new count; tie rounds update neither counter.
        if (gameResult.contains(PLAYER)){
            PlayerRoundResult.setText(String.valueOf(++rdResultPlayerTotal));
        }else if (gameResult.contains(BANKER)){
            BankerRoundResult.setText(String.valueOf(++rdResultBankerTotal));
        }
        // Incremented last, so every step of this round above used the same id.
        roundId++;
    }

    /**
     * Shows the shared database dialog at 90% by 85% of the screen; touches outside it do not
     * close it. The answer stores the key in gameDBOpt, which lets syncUserPredictionPreference
     * pass, and shows the localized name.
     */
    private void chooseDatabaseDialog(){
        liveDBListDialog.setCanceledOnTouchOutside(false);
        liveDBListDialog.show();
        Window window = liveDBListDialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dialogWidth = metrics.widthPixels;
        int dialogHeight = metrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(liveDBListDialog.getWindow().getAttributes());
        layoutParams.width = (int) (dialogWidth * 0.9F);
        layoutParams.height = (int) (dialogHeight * 0.85F);
        liveDBListDialog.getWindow().setAttributes(layoutParams);
        liveDBListDialog.setOnLiveDatabase((localizeDB,selectDB)->{
            gameDBOpt = selectDB;
            memberFavDatabase.setText(localizeDB);
            liveDBListDialog.dismiss();
        });
    }

    /**
     * Shows the assistant dialog. A DNA answer opens the DNA options dialog, shows the DNA section
     * and stores DFN, OFN or MTG in DNA_MODE; any other DNA answer leaves it unchanged. A CR_MAP
     * answer opens the CR config dialog, whose answer chooses the visible column, stores the mode
     * and baseline and restarts the three-block cycle.
     */
    private void chooseAssistantToolDialog(){
        Window window = assistantOptionDialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        assistantOptionDialog.setCanceledOnTouchOutside(false);
        assistantOptionDialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dialogWidth = metrics.widthPixels;
        int dialogHeight = metrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(assistantOptionDialog.getWindow().getAttributes());
        layoutParams.width = (int) (dialogWidth * 0.9F);
        layoutParams.height = (int) (dialogHeight * 0.85F);
        assistantOptionDialog.getWindow().setAttributes(layoutParams);
        assistantOptionDialog.onActivateAssistant((AssistantInfo)->{
            if (AssistantInfo.contains(DNA)){
                assistantOptionDialog.dismiss();
                DNAOptionsDialog dnaOptionsDialog = new DNAOptionsDialog(context,language);
                Window window1 = dnaOptionsDialog.getWindow();
                if (window1 != null) window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dnaOptionsDialog.setCanceledOnTouchOutside(false);
                dnaOptionsDialog.show();
                DisplayMetrics metrics1 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                int dialogWidth1 = metrics1.widthPixels;
                int dialogHeight1 = metrics1.heightPixels;
                WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                layoutParams1.copyFrom(dnaOptionsDialog.getWindow().getAttributes());
                layoutParams1.width = (int) (dialogWidth1 * 0.9F);
                layoutParams1.height = (int) (dialogHeight1 * 0.85F);
                dnaOptionsDialog.getWindow().setAttributes(layoutParams1);
                // The lambda parameter DNA_MODE hides the field of the same name, so this.DNA_MODE
                // is needed to write the field.
                dnaOptionsDialog.setOnAssistantDNAMode((DNA_MODE)->{
                    runOnUiThread(()->{
                        DNASection.setVisibility(View.VISIBLE);
                        CR_MAP_Section.setVisibility(View.GONE);
                    });
                    if (DNA_MODE.contains(DFN)){
                        this.DNA_MODE = DFN;
                        dnaOptionsDialog.dismiss();
                    }else if (DNA_MODE.contains(OFN)){
                        this.DNA_MODE = OFN;
                        dnaOptionsDialog.dismiss();
                    }else if (DNA_MODE.contains(MTG)){
                        this.DNA_MODE = MTG;
                        dnaOptionsDialog.dismiss();
                    }else{
                        dnaOptionsDialog.dismiss();
                    }
                });

            }else if (AssistantInfo.contains(CR_MAP)){
                crConfigDialog crConfigDialog1 = new crConfigDialog(context,language);
                Window window1 = crConfigDialog1.getWindow();
                // The dialog is sized only when it has a window, before show.
                if (window1 != null) {
                    window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    DisplayMetrics metrics1 = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics1);
                    int dialogWidth1 = metrics1.widthPixels;
                    int dialogHeight1 = metrics1.heightPixels;
                    WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                    layoutParams1.copyFrom(window1.getAttributes());
                    layoutParams1.width = (int) (dialogWidth1 * 0.9F);
                    layoutParams1.height = (int) (dialogHeight1 * 0.85F);
                    window1.setAttributes(layoutParams1);
                }
                crConfigDialog1.setCanceledOnTouchOutside(false);
                crConfigDialog1.show();
                crConfigDialog1.crMapSetting((baseline,typeSelect,resultCardSelected)->{
                    crConfigDialog1.dismiss();
                    DNASection.setVisibility(View.GONE);
                    // "C" shows only the C column and "R" only the R column; any other choice
                    // hides the section but still stores the mode, so the cycle keeps running out
                    // of sight.
                    if (resultCardSelected.contains(DISPLAY_C)){
                        CR_MAP_Section.setVisibility(View.VISIBLE);
                        CRMapGenesisCTitle.setVisibility(View.VISIBLE);CRMapGCResult.setVisibility(View.VISIBLE);CRMapGenesisC_betTitle.setVisibility(View.VISIBLE);CRMapGCBetResult.setVisibility(View.VISIBLE);CRMapGCWLTitle.setVisibility(View.VISIBLE);CRMapGCWLResult.setVisibility(View.VISIBLE);
                        cPredictLayout.setVisibility(View.VISIBLE);cBetLayout.setVisibility(View.VISIBLE);cWinLoseLayout.setVisibility(View.VISIBLE);
                        cPredictTitleLayout.setVisibility(View.VISIBLE);cBetTitleLayout.setVisibility(View.VISIBLE);cWinLoseTitleLayout.setVisibility(View.VISIBLE);

                        rPredictTitleLayout.setVisibility(View.GONE);rBetTitleLayout.setVisibility(View.GONE);rWinLoseTitleLayout.setVisibility(View.GONE);
                        rPredictLayout.setVisibility(View.GONE);rBetLayout.setVisibility(View.GONE);rWinLoseLayout.setVisibility(View.GONE);

                        CRMapGenesisRTitle.setVisibility(View.GONE);CRMapGRResult.setVisibility(View.GONE);CRMapGenesisR_betTitle.setVisibility(View.GONE);CRMapGRBetResult.setVisibility(View.GONE);CRMapGRWLTitle.setVisibility(View.GONE);CRMapGRWLResult.setVisibility(View.GONE);
                        crConfigDialog1.dismiss();
                    }else if (resultCardSelected.contains(DISPLAY_R)){
                        CR_MAP_Section.setVisibility(View.VISIBLE);
                        CRMapGenesisCTitle.setVisibility(View.GONE);CRMapGCResult.setVisibility(View.GONE);CRMapGenesisC_betTitle.setVisibility(View.GONE);CRMapGCBetResult.setVisibility(View.GONE);CRMapGCWLTitle.setVisibility(View.GONE);CRMapGCWLResult.setVisibility(View.GONE);
                        cPredictLayout.setVisibility(View.GONE);cBetLayout.setVisibility(View.GONE);cWinLoseLayout.setVisibility(View.GONE);
                        cPredictTitleLayout.setVisibility(View.GONE);cBetTitleLayout.setVisibility(View.GONE);cWinLoseTitleLayout.setVisibility(View.GONE);

                        rPredictLayout.setVisibility(View.VISIBLE);rBetLayout.setVisibility(View.VISIBLE);rWinLoseLayout.setVisibility(View.VISIBLE);
                        rPredictTitleLayout.setVisibility(View.VISIBLE);rBetTitleLayout.setVisibility(View.VISIBLE);rWinLoseTitleLayout.setVisibility(View.VISIBLE);

                        CRMapGenesisRTitle.setVisibility(View.VISIBLE);CRMapGRResult.setVisibility(View.VISIBLE);CRMapGenesisR_betTitle.setVisibility(View.VISIBLE);CRMapGRBetResult.setVisibility(View.VISIBLE);CRMapGRWLTitle.setVisibility(View.VISIBLE);CRMapGRWLResult.setVisibility(View.VISIBLE);
                        crConfigDialog1.dismiss();
                    } else {
                        CR_MAP_Section.setVisibility(View.GONE);
                        crConfigDialog1.dismiss();
                    }
                    // New settings free all blocks and clear threeBlockLogic; the C and R totals
                    // are kept.
                    CR_MODE = typeSelect;
                    CR_BASELINE = baseline;
                    Arrays.fill(positionArray,"X");threeBlockLogic.clear();
                });
            }

        });
    }

    /**
     * The activity handles all six buttons in onClick.
     */
    private void onClickEvent(){
        btnNextRound.setOnClickListener(this);
        btnChooseDB.setOnClickListener(this);
        btnGoToProfile.setOnClickListener(this);
        btnClean.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        btnHelpMember.setOnClickListener(this);
    }

    /**
     * Replaces the default back action: stops the countdown and finishes with RESULT_OK, like the
     * profile button.
     */
    public void onBackButton() {
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                timerExecutorService.shutdown();
                timerExecutorService.shutdownNow();
                setResult(RESULT_OK, new Intent());
                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Next round opens the card dialog on the UI thread. Database and settings reopen their
     * dialogs without resetting state, so DNA stages and CR totals carry on, while clean runs
     * clearAppScreen.
     */
    @Override
    public void onClick(View v) {

        if (v.getId()==R.id.btnNextRound){
            new Thread(() -> runOnUiThread(this::chooseCard)).start();
        } else if (v.getId() == R.id.btnDatabase) {
            runOnUiThread(this::chooseDatabaseDialog);
        }else if (v.getId()==R.id.btnGoToProfile){
            timerExecutorService.shutdown();
            timerExecutorService.shutdownNow();
            setResult(RESULT_OK,new Intent());
            finish();
        }else if (v.getId()==R.id.btnClean){
            clearAppScreen();
        } else if (v.getId()==R.id.btnSettings) {
            chooseAssistantToolDialog();
        }else if (v.getId()==R.id.btnHelpMember){
            // Opens the Dislamer activity on top; the countdown keeps running meanwhile.
            startActivity(new Intent(this,Dislamer.class));
        }
    }
}
