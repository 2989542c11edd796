/*
 * Posts the member id and a session id, sent as swipe_session_id, to the profile refresh endpoint
 * and passes the reply to an onSwipeUpdate listener. postRequest rebuilds the client, builds the
 * form and enqueues the callback from syncMemberInfoRequest, which runs on the OkHttp thread
 * inside a briefly prepared Looper. A reply with no body arrives as the plain text "No Response",
 * while a network failure arrives as the JSON text [{"status":"SER_ERR"}], so the two no-data
 * cases reach the listener in different formats.
 */
package app.v3.obc.api;

import android.content.Context;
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

import org.json.JSONArray;
import org.json.JSONException;

public class SwipeSessionApi {
    private final String memberId, mSessionId, apiServer;
    private final Context context;
    private OkHttpClient mHttpClient;
    private onSwipeUpdate swipeUpdate;

    public SwipeSessionApi(Context context, String memberId, String mSessionId) {
        this.context = context;
        this.memberId = memberId;
        this.mSessionId = mSessionId;
        // The endpoint is read once when the object is built, and every request on this instance
        // uses that value.
        apiServer = new apiServerList().refresh_profile;
    }

    public void postRequest() {
        // A fresh client with a new cookie jar instance is made for every request.
        init();

        Request request = new Request.Builder()
                .url(apiServer)
                .post(mReqBody())
                .build();

        mHttpClient.newCall(request).enqueue(syncMemberInfoRequest());
    }

    private void init() {
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    private RequestBody mReqBody() {
        return new FormBody.Builder()
                .add("member_id", memberId)
                .add("swipe_session_id", mSessionId)
                .build();
    }

    private Callback syncMemberInfoRequest() {

        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Handle the response here
                String responseBody = response.body() != null ? response.body().string() : "No Response";

                // The Looper lets listener code that needs one, such as creating a Handler, run on
                // this OkHttp thread.
                Looper.prepare();

                // swipeUpdate is not null-checked, so setOnSwipeUpdate must be called before
                // postRequest.
                swipeUpdate.swipeUpdateInfo(responseBody);
                // Quitting before loop() lets loop() handle only the messages already due and then
                // return.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Looper.prepare();

                JSONArray err = null;

                try {
                    // Round-tripping through JSONArray hands the listener the compact text
                    // [{"status":"SER_ERR"}].
                    err = new JSONArray("[{\"status\":\"SER_ERR\"}]");
                    swipeUpdate.swipeUpdateInfo(err.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        };
    }

    public void setOnSwipeUpdate(onSwipeUpdate listener) {
        this.swipeUpdate = listener;
    }

    public interface onSwipeUpdate {
        void swipeUpdateInfo(String swipeUpdateInfo);
    }
}
