/*
 * Fetches subscription plan data by posting the member id, session id and language to the plans
 * endpoint, and gives the raw reply text to an onSubPlansDatabaseList listener. The client is
 * built once in the constructor and reused by each post. Success, HTTP errors and network failures
 * all end in the same listener method on the OkHttp thread. A network failure sends
 * [{"status":"SER_ERR"}] in place of server text.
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

public class SubPlansApi {

    private final String apiServer = new apiServerList().subPlans;
    private final String member_id, m_session_id, language;
    private final OkHttpClient mHttpClient;
    private onSubPlansDatabaseList subPlansDBList;

    public SubPlansApi(String member_id, String m_session_id, String language) {
        this.member_id = member_id;
        this.m_session_id = m_session_id;
        this.language = language;
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    private RequestBody createRequestBody() {

        // FormBody rejects null values, so all three constructor arguments must be non-null or
        // post throws before anything is sent.
        return new FormBody.Builder()
                .add("member_id", member_id)
                .add("m_session_id", m_session_id)
                .add("language", language)
                .build();
    }

    public void post() {
        Request request = new Request.Builder()
                .url(apiServer)
                .post(createRequestBody())
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleError("[{\"status\":\"SER_ERR\"}]");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An absent body is forwarded as an empty string, the same as an empty reply.
                String responseBody = response.body() != null ? response.body().string() : "";
                handleResponse(response.isSuccessful(), responseBody);
            }
        });
    }

    private void handleResponse(boolean isSuccess, String responseBody) {
        // OkHttp reuses threads and Looper.prepare throws if the thread already has a Looper, so
        // prepare runs only when none is set.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // setOnSubPlansDatabaseList must be called before post, because the listener is not
        // null-checked.
        subPlansDBList.sub_plans_database_list(responseBody);
        // quitSafely before loop() lets messages already due run, then loop() returns and frees
        // the thread.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(String errorMessage) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        subPlansDBList.sub_plans_database_list(errorMessage);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public void setOnSubPlansDatabaseList(onSubPlansDatabaseList callback) {
        this.subPlansDBList = callback;
    }

    public interface onSubPlansDatabaseList {
        void sub_plans_database_list(String jsonSubPlans);
    }
}
