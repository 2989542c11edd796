/*
 * Requests a plan subscription by posting the member id, session id, ticket type, promo code and a
 * fixed platform label to the subscription endpoint. The reply text is reported through an
 * onSubscribePlanDatabaseList listener. The constructor stores the four inputs and builds the
 * client via init, so post can run as soon as a listener is set. Every outcome reaches the same
 * listener method on the OkHttp thread, including a network failure, which is sent as
 * [{"status":"SER_ERR"}].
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

public class SubscribePlanApi {
    private final String apiServer = new apiServerList().subcribePlan;
    private OkHttpClient mHttpClient;
    private String member_id, m_session_id, ticketType, usrPromoCode, db_option;
    private onSubscribePlanDatabaseList subscribePlanDb;

    public SubscribePlanApi(String member_id, String m_session_id, String ticketType, String usrPromoCode) {
        this.member_id = member_id;
        this.m_session_id = m_session_id;
        this.ticketType = ticketType;
        this.usrPromoCode = usrPromoCode;
        // init runs in the constructor, so one client serves every post on this instance.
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
        // FormBody rejects null, so each input, including usrPromoCode, must be non-null; a caller
        // with no promo code has to pass something like an empty string. The platform field is
        // always the constant "Android App".
        return new FormBody.Builder()
                .add("member_id", member_id)
                .add("m_session_id", m_session_id)
                .add("ticketType", ticketType)
                .add("usrPromoCode", usrPromoCode)
                .add("platform", "Android App")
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
                // A null body is forwarded as an empty string, and the HTTP status does not change
                // what the listener receives.
                String responseBody = response.body() != null ? response.body().string() : "";
                handleResponse(response.isSuccessful(), responseBody);
            }
        });
    }

    private void handleResponse(boolean isSuccess, String responseBody) {
        // OkHttp reuses its threads and Looper.prepare throws when a Looper already exists, so it
        // is called only if none is set.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // The listener is used unchecked, so setOnSubscribePlanDatabaseList must be called before
        // post.
        subscribePlanDb.subcribe_plan_database_list(responseBody);
        // quitSafely before loop() makes loop() drain only the messages already due and return.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(String errorMessage) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        subscribePlanDb.subcribe_plan_database_list(errorMessage);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public interface onSubscribePlanDatabaseList {
        void subcribe_plan_database_list(String jsonSubPlans);
    }

    public void setOnSubscribePlanDatabaseList(onSubscribePlanDatabaseList callback) {
        this.subscribePlanDb = callback;
    }
}
