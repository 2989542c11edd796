/*
 * Posts a member id and session id as a form to the prediction database list endpoint and hands
 * the raw reply text to a registered OnLiveDatabaseList listener. postRequest builds a fresh
 * client and enqueues the call. Both OkHttp callbacks funnel into handleResponse on the OkHttp
 * callback thread. A network failure reaches the same listener as the JSON text
 * [{"status":"SER_ERR"}], so the listener gets one string for every outcome.
 */
package app.v3.obc.api;

import android.os.Looper;
import android.util.Log;

import app.v3.obc.mCookie.mCookieJar;
import app.v3.obc.server.apiServerList;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class LiveDatabaseOptionApi {
    private static final String TAG = "TAG";
    private OkHttpClient httpClient;
    private final String apiServer = new apiServerList().predictionDBListApi;
    private String memberId, sessionId;
    private OnLiveDatabaseList liveDBListCallback;

    public LiveDatabaseOptionApi(String memberId, String sessionId) {
        this.memberId = memberId;
        this.sessionId = sessionId;
    }

    public void postRequest() {
        // A new client is built on every call, each with its own cookie jar instance and
        // 120-second connect, write and read timeouts that apply separately.
        initHttpClient();

        FormBody requestBody = new FormBody.Builder()
                .add("member_id", memberId)
                .add("m_session_id", sessionId)
                .build();

        Request request = new Request.Builder()
                .url(apiServer)
                .post(requestBody)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "[API-RES]: Request Failure");

                JSONArray err = null;

                try {
                    // Builds the failure payload through JSONArray and serialises it again, so the
                    // listener gets the compact text [{"status":"SER_ERR"}].
                    err = new JSONArray("[{\"status\":\"SER_ERR\"}]");
                    handleResponse(err.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string. Non-2xx replies are forwarded exactly
                // like successful ones; only the log line differs.
                String responseBody = response.body() != null ? response.body().string() : "";

                if (response.isSuccessful()) {
                    Log.d(TAG, "[API-RES]: Request Successful");
                } else {
                    Log.d(TAG, "[API-RES]: Request Denied");
                }
                handleResponse(responseBody);
            }
        });
    }

    private void initHttpClient() {
        httpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    private void handleResponse(String responseBody) {
        // Gives the OkHttp thread a Looper so listener code that needs one, such as creating a
        // Handler, can run here. quitSafely is requested before loop(), so loop() only drains
        // messages already due and then returns instead of blocking the thread.
        Looper.prepare();
        // With no listener registered the reply is dropped, so setOnLiveDatabaseList has to be
        // called before postRequest to receive it.
        if (liveDBListCallback != null) {
            liveDBListCallback.databaseList(responseBody);
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public void setOnLiveDatabaseList(OnLiveDatabaseList callback) {
        this.liveDBListCallback = callback;
    }

    public interface OnLiveDatabaseList {
        void databaseList(String livedatabaselist);
    }
}
