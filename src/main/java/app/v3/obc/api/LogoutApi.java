/*
 * Posts the member id to the logout endpoint and reports the outcome as a string through an
 * onMemberSignOffProcess listener. postRequest builds a new client each time, then enqueues the
 * callback from memberLogoutResult, which runs on the OkHttp thread. Outcomes that carry no server
 * text arrive as plain phrases rather than JSON.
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

public class LogoutApi {
    private OkHttpClient mHttpClient;
    private final String apiServer = new apiServerList().logoutApi;
    private final String memberId;
    private onMemberSignOffProcess memberSignOff;

    public LogoutApi(String memberId) {
        this.memberId = memberId;
    }

    public void postRequest() {
        init();

        Request request = new Request.Builder()
                .url(apiServer)
                .post(mReqBody())
                .build();

        // The call is asynchronous: postRequest returns at once and the listener is invoked later
        // on an OkHttp thread.
        mHttpClient.newCall(request).enqueue(memberLogoutResult());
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
                .build();
    }

    private Callback memberLogoutResult() {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Handle the response here
                String responseBody = response.body() != null ? response.body().string() : "No Response";

                // A null body reaches the listener as "No Response", and a non-2xx reply is passed
                // on like a success. The Looper lets listener code that needs one run on this
                // thread.
                Looper.prepare();
                // memberSignOff is used unchecked, so setMemberSignOffProcess must be called
                // before postRequest.
                memberSignOff.setMemberSignOff(responseBody);
                Looper.myLooper().quitSafely();
                Looper.loop();
            }

            @Override
            public void onFailure(Call call, IOException e) {

                Looper.prepare();
                // A network failure is reported as the plain text "Server Response Error", not
                // JSON, so a listener that parses JSON has to handle this string first.
                memberSignOff.setMemberSignOff("Server Response Error");
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        };
    }

    public interface onMemberSignOffProcess {
        void setMemberSignOff(String memberSignOffResponse);
    }

    public void setMemberSignOffProcess(onMemberSignOffProcess progress) {
        this.memberSignOff = progress;
    }
}
