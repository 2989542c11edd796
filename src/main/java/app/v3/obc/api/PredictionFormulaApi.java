/*
 * Sends one round's values to the prediction endpoint: player, banker and database option, six
 * card values, and the member and session ids. The reply text goes to an
 * onRequestF1PredictionResult listener. The client is built once in the constructor, so POST can
 * be called repeatedly on one instance and reuses that client. Both OkHttp callbacks go through
 * handler methods that call the listener inside a Looper, prepared only when the thread lacks one.
 */
package app.v3.obc.api;

import android.os.Looper;

import app.v3.obc.mCookie.mCookieJar;
import app.v3.obc.server.apiServerList;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PredictionFormulaApi {
    private OkHttpClient mHttpClient;
    private final String rd_player, rd_banker, rd_db, mid, rd_p_card_1, rd_p_card_2, rd_p_card_3, rd_b_card_1,
            rd_b_card_2, rd_b_card_3, rd_session_id;
    private final String apiServer = new apiServerList().f1PredictionApi;
    private onRequestF1PredictionResult onReqF1Predict;

    public PredictionFormulaApi(String mid, String rd_player, String rd_banker, String rd_db, String rd_p_card_1, String rd_p_card_2, String rd_p_card_3, String rd_b_card_1, String rd_b_card_2, String rd_b_card_3, String rd_session_id) {

        this.rd_player = rd_player;
        this.rd_banker = rd_banker;
        this.rd_db = rd_db;
        this.rd_session_id = rd_session_id;
        this.mid = mid;
        this.rd_p_card_1 = rd_p_card_1;
        this.rd_p_card_2 = rd_p_card_2;
        this.rd_p_card_3 = rd_p_card_3;
        this.rd_b_card_1 = rd_b_card_1;
        this.rd_b_card_2 = rd_b_card_2;
        this.rd_b_card_3 = rd_b_card_3;
        // Because the client is built here, every POST on this instance shares one cookie jar
        // instance and one connection pool.
        init();
    }

    private void init() {
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    private RequestBody createRequestBody() {

        // All eleven values must be non-null, since FormBody rejects null. The mid field is sent
        // under the name session_mid, and the field order differs from the constructor's parameter
        // order.
        return new FormBody.Builder()
                .add("rd_player", rd_player)
                .add("rd_banker", rd_banker)
                .add("rd_p_card_1", rd_p_card_1)
                .add("rd_p_card_2", rd_p_card_2)
                .add("rd_p_card_3", rd_p_card_3)
                .add("rd_b_card_1", rd_b_card_1)
                .add("rd_b_card_2", rd_b_card_2)
                .add("rd_b_card_3", rd_b_card_3)
                .add("rd_db", rd_db)
                .add("session_mid", mid)
                .add("rd_session_id", rd_session_id)
                .build();
    }

    public void POST() {
        Request request = new Request.Builder()
                .url(apiServer)
                .post(createRequestBody())
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure payload is passed as literal JSON text, with no JSONArray round
                // trip.
                handleError("[{\"status\":\"SER_ERR\"}]");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body becomes an empty string, and the body is forwarded whatever the HTTP
                // status.
                String responseBody = response.body() != null ? response.body().string() : "";
                handleResponse(response.isSuccessful(), responseBody);
            }
        });
    }

    private void handleResponse(boolean isSuccess, String responseBody) {
        // Looper.prepare throws if the thread already has a Looper, and OkHttp reuses its threads,
        // so it is called only when none exists yet.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // The listener is used without a null check, so setRequestF1Prediction must be called
        // before POST.
        onReqF1Predict.getPredictResult(responseBody);

        // quitSafely before loop() lets loop() handle the messages already due, such as ones the
        // listener posted, and then return so the thread is released.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(String errorMessage) {

        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        onReqF1Predict.getPredictResult(errorMessage);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public interface onRequestF1PredictionResult {
        void getPredictResult(String jsonPredictRes);
    }

    public void setRequestF1Prediction(PredictionFormulaApi.onRequestF1PredictionResult callback) {
        this.onReqF1Predict = callback;
    }
}
