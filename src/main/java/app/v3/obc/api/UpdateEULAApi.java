/*
 * Tells the server that a member agreed to the EULA by posting the member id as a form, and passes
 * the server's answer to a listener. setOnMemberEulaStatusUpdate has to run before postRequest,
 * because both OkHttp callbacks call the listener directly on OkHttp's background thread. A failed
 * call reaches the same listener method as a JSON error string, so the listener handles replies
 * and failures through one method.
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

import org.json.JSONArray;
import org.json.JSONException;

public class UpdateEULAApi {

    private final String memberId;
    private onMemberEulaStatusUpdate eulaStatusUpdate;

    private OkHttpClient mHttpClient;

    private final String apiServer;


    public UpdateEULAApi(String memberId) {
        // The endpoint is read from a new apiServerList once, when the object is built, and not
        // per request.
        this.apiServer = new apiServerList().agreeEULA;
        this.memberId = memberId;
    }

    /**
     * Called from postRequest, so every request builds a new client with its own cookie jar and
     * 120-second connect, write and read timeouts.
     */
    private void init() {
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    private RequestBody createRequestBody() {
        return new FormBody.Builder()
                .add("member_id", memberId)
                .build();
    }

    public void postRequest() {
        init();

        Request request =
                new Request.Builder()
                        .url(apiServer)
                        .post(createRequestBody())
                        .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseData = "";

                if (response.body() != null) {
                    // string() reads the whole body, and it can be called only once per response.
                    responseData = response.body().string();
                } else {
                    // A missing body becomes this literal text, which is not JSON, so a listener
                    // that parses JSON must handle it.
                    responseData = "No Response";
                }

                // Prepares a looper on the callback thread so the listener can use Handlers there.
                // It is quit after the listener, so the loop below runs what is queued and returns.
                Looper.prepare();

                // Runs for any HTTP status, successful or not; the listener has to tell them apart
                // from the body.
                eulaStatusUpdate.updateEulaStatus(responseData);

                Looper.myLooper().quitSafely();
                Looper.loop();

            }

            @Override
            public void onFailure(Call call, IOException e) {

                Looper.prepare();

                try {
                    // Yields [{"status":"SER_ERR"}] in compact form as the failure signal.
                    JSONArray responseArray = new JSONArray("[{\"status\":\"SER_ERR\"}]");
                    eulaStatusUpdate.updateEulaStatus(responseArray.toString());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                // As in onResponse, quitting first lets loop() drain the messages already due and
                // then return.
                Looper.myLooper().quitSafely();
                Looper.loop();

            }
        });
    }

    public void setOnMemberEulaStatusUpdate(onMemberEulaStatusUpdate eulaStatusUpdate){
        this.eulaStatusUpdate = eulaStatusUpdate;
    }

    public interface onMemberEulaStatusUpdate{
        void updateEulaStatus(String status);
    }

}
