/*
 * Sends a member's ticket choice to the server as a form POST and hands the reply to a registered
 * listener. The constructor fixes the four form values. setOnTicketOptionListener must be called
 * before postRequest, because both OkHttp callbacks call the listener directly on OkHttp's
 * background thread. A network failure goes to the same listener method as a JSON error string, so
 * callers read one string in both cases.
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

public class TicketOptionApi {

  /**
   * Set only through setOnTicketOptionListener; both callbacks call it with no check of their own.
   */
  private mTicketOption memberTicketInUse;

  private OkHttpClient mHttpClient;

  private final String apiServer = new apiServerList().memberStartTicket;
  private final String memberId;
  private final String sessionId;
  private final String ticketUUID;
  private final String ticketType;

  public TicketOptionApi(String memberId, String sessionId, String ticketUUID,
                         String ticketType) {
    this.memberId = memberId;
    this.sessionId = sessionId;
    this.ticketUUID = ticketUUID;
    this.ticketType = ticketType;
  }

  /**
   * Called from postRequest, so each request gets a new client and cookie jar; connect, write and
   * read may each wait up to 120 seconds.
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
        .add("session_id", sessionId)
        .add("ticket_type", ticketType)
        .add("ticket_uuid", ticketUUID)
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

        // Reads the whole body once; when there is no body, the listener gets an empty string.
        if (response.body() != null) {
          responseData = response.body().string();
        }

        // Gives OkHttp's callback thread a looper so the listener can create Handlers there.
        Looper.prepare();

          // The listener gets the raw body whether or not the HTTP status was 2xx, so it must
          // judge the content itself.
          if (response.isSuccessful()) {
            memberTicketInUse.mTicketStatus(responseData);
            } else {
            memberTicketInUse.mTicketStatus(responseData);
            }

          // Quit first, so loop() runs only what is already queued and then frees this thread.
          Looper.myLooper().quitSafely();
          Looper.loop();
      }

      @Override
      public void onFailure(Call call, IOException e) {

        Looper.prepare();

        try {

          // Builds the compact string [{"status":"SER_ERR"}], a one-element JSON array that serves
          // as the failure signal.
          JSONArray responseArray = new JSONArray("[{\"status\":\"SER_ERR\"}]");

          memberTicketInUse.mTicketStatus(responseArray.toString());
        } catch (JSONException ex) {
          ex.printStackTrace();
        }

          Looper.myLooper().quitSafely();
          Looper.loop();
      }
    });
  }

  public void setOnTicketOptionListener(mTicketOption ticketOption){
    this.memberTicketInUse = ticketOption;
  }

  public interface mTicketOption{
    void mTicketStatus(String status);
  }
}
