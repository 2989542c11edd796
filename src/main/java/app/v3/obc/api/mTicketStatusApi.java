/*
 * Asks the server for a member's ticket status by posting the member and session ids as a form,
 * then passes the reply to a listener. One client is built in the constructor and reused for every
 * POST call. Both callbacks go through handleResponse or handleError, which run the listener on
 * OkHttp's background thread inside a looper that is quit before it loops. The listener must be
 * set before POST.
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

public class mTicketStatusApi {

    private final String member_id;
    private final String session_id;

    private final OkHttpClient mHttpClient;
    private final String apiServer =
            new apiServerList().memberTicketStatus;
    private mOnProgressTicketStatus onProgressTicketStatus;

    public mTicketStatusApi(String member_id, String session_id) {

        this.member_id = member_id;
        this.session_id = session_id;

        // Built once, so every POST on this instance shares the client and its cookie jar; each
        // timeout is 120 seconds.
        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();

    }

    private RequestBody createRequestBody() {
        return new FormBody.Builder()
                .add("member_id", member_id)
                .add("session_id", session_id)
                .build();
    }

    public void POST() {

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

                // The listener receives the body for any HTTP status, or an empty string when
                // there is no body.
                handleResponse(response.isSuccessful(), responseData);
            }

            @Override
            public void onFailure(Call call, IOException e) {

                handleError("[{\"status\":\"SER_ERR\"}]");
            }

        });
    }

    private void handleResponse(boolean successful, String responseData) {

        // Looper.prepare throws on a thread that already has a looper, hence the check.
        if (Looper.myLooper() == null) Looper.prepare();

        onProgressTicketStatus.mOnProgressTicket(responseData);

        // Calling quitSafely before loop() makes loop() handle the messages already due, drop
        // later delayed ones and return.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(String errorMessage) {

        // Unlike handleResponse, any exception from the listener or the looper calls is printed
        // here instead of reaching OkHttp's callback thread.
        try {
            if (Looper.myLooper() == null) Looper.prepare();

            onProgressTicketStatus.mOnProgressTicket(errorMessage);

            Looper.myLooper().quitSafely();
            Looper.loop();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setOnProgressTicketStatus(mOnProgressTicketStatus ticketStatus){
        this.onProgressTicketStatus = ticketStatus;
    }

    public interface mOnProgressTicketStatus{
        void mOnProgressTicket(String ticketStatus);
    }

}
