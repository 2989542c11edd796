/*
 * Posts a member's new password with the member id as a form. It passes the server's reply, or a
 * fixed error string on network failure, to one listener. The client is built once in the
 * constructor, so repeated post calls share it and its cookie jar. Both OkHttp callbacks go
 * through handleResponse or handleError, which run the listener on OkHttp's background thread
 * inside a short-lived looper. The listener must be set before post.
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

public class UpdateMemberPassApi {

    private onUpdatePasswordResult updatePasswordResult;

    private OkHttpClient mHttpClient;
    private String newPassword;
    private String member_id;

    private final String apiServer =
            new apiServerList().updateMemberPasswordApi;

    public UpdateMemberPassApi(Context context, String newPassword, String member_id) {
        this.newPassword = newPassword;
        this.member_id = member_id;
        init();
    }

    /**
     * Runs once from the constructor; the connect, write and read timeouts are 120 seconds each.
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
                .add("new_password", newPassword)
                .add("member_id", member_id)
                .build();
    }

    public void post() {

        Request request = new Request.Builder()
                .url(apiServer)
                .post(createRequestBody())
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseData = "";
                if (response.body() != null) {
                    responseData = response.body().string();
                }

                // Passes the status flag, but handleResponse sends the body to the listener for
                // 2xx and error statuses alike.
                handleResponse(response.isSuccessful(), responseData);
            }
            @Override
            public void onFailure(Call call, IOException e) {

                // This literal reaches the listener unchanged as the failure signal, with no JSON
                // parsing on the way.
                handleError("[{\"status\":\"SER_ERR\"}]");
            }

        });
    }

    private void handleResponse(boolean successful, String responseData) {

        // Prepares a looper only when the thread has none, since Looper.prepare throws if one
        // already exists.
        if (Looper.myLooper() == null) Looper.prepare();

        updatePasswordResult.onUpdatePasswdProcess(responseData);

        // Quit before the loop, so loop() runs what the listener queued and then returns this
        // callback thread to the client.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    /**
     * Same looper handling as handleResponse, with the fixed error string in place of a body.
     */
    private void handleError(String errorMessage) {
        if (Looper.myLooper() == null) Looper.prepare();

        updatePasswordResult.onUpdatePasswdProcess(errorMessage);

        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public void setUpdatePasswordResult(onUpdatePasswordResult result){
        this.updatePasswordResult = result;
    }

    public interface onUpdatePasswordResult{
        void onUpdatePasswdProcess(String status);
    }


}
