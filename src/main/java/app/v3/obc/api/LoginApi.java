/*
 * Sends a login form to the login endpoint and reports the server's reply text through an
 * onVerificationProcess listener; the form holds the member id, the password and the device's
 * current IP address. LOGIN starts the flow: it builds the client first, then postRequest builds
 * the body. The IP comes from Wi-Fi, with a fallback to scanning network interfaces when Wi-Fi
 * gives 0.0.0.0. The reply, or a SER_ERR JSON array on network failure, is delivered on the OkHttp
 * callback thread inside a briefly prepared Looper.
 */
package app.v3.obc.api;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;

import app.v3.obc.mCookie.mCookieJar;
import app.v3.obc.server.apiServerList;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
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

public class LoginApi {
    private final Context context;
    private OkHttpClient mHttpClient;
    private final String appMemberId, appMemberPassword, TAG = "TAG";
    private final String apiServer = new apiServerList().loginApi;
    private onVerificationProcess verifyProcess;

    public LoginApi(Context context, String appMemberId, String appMemberPassword) {
        this.context = context;
        this.appMemberId = appMemberId;
        this.appMemberPassword = appMemberPassword;

    }

    public void LOGIN() {
        // init must run first, because postRequest uses mHttpClient and would find it null
        // otherwise.
        init();
        postRequest();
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
        String ip = WiFi();

        if (ip != null && ip.contains("0.0.0.0")) {
            ip = Cellular();
        }

        // FormBody rejects null values, so every field here must be non-null; no address found
        // goes as an empty current_ip.
        return new FormBody.Builder()
                .add("visitor_id", appMemberId)
                .add("visitor_password", appMemberPassword)
                .add("current_ip", ip != null ? ip : "")
                .build();
    }

    /**
     * Returns the host address of the first non-loopback address in interface enumeration order.
     * That address may be IPv6 text and may belong to any interface, not only a cellular one.
     * Returns null when there is none or the enumeration throws.
     */
    private String Cellular() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface network = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = network.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress ipaddr = enumIpAddr.nextElement();
                    if (!ipaddr.isLoopbackAddress()) {
                        return ipaddr.getHostAddress();
                    }
                }
            }
        } catch (SocketException exc) {
            // Return null if any exception is caught
            return null;
        }

        return null;
    }

    private String WiFi() {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int ipInt = wifiManager.getConnectionInfo().getIpAddress();

            // getIpAddress packs the IPv4 address with the first octet in the low byte, so octets
            // are taken from the lowest byte upward; for example 0x0100A8C0 gives 192.168.0.1.
            return String.format(Locale.getDefault(), "%d.%d.%d.%d", (ipInt & 0xff), (ipInt >> 8 & 0xff), (ipInt >> 16 & 0xff), (ipInt >> 24 & 0xff));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Any failure, such as the Wi-Fi service being unavailable, yields null; mReqBody then
            // sends an empty address.
            return null;
        }
    }

    private void postRequest() {
        Request request = new Request.Builder()
                .url(apiServer)
                .post(mReqBody())
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both branches forward the body unchanged, so the listener receives the server's
                // text whatever the HTTP status and must judge success from the content.
                if (response.isSuccessful()) {
                    handleResponse(response.body().string());
                } else {
                    handleResponse(response.body().string());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handleError(e);
            }
        });
    }

    private void handleResponse(String responseBody) {
        Looper.prepare();
        // verifyProcess is not checked, so setVerificationProgress must be called before LOGIN or
        // this throws on the callback thread.
        verifyProcess.onServerVerified(responseBody);
        // Quitting before loop() lets loop() run only the messages already due, such as those the
        // listener posted, and then return.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(IOException e) {
        JSONArray err;

        try {
            // A network failure reaches the listener as the compact JSON text
            // [{"status":"SER_ERR"}], the same shape the other request classes send.
            err = new JSONArray("[{\"status\":\"SER_ERR\"}]");
            Looper.prepare();
            verifyProcess.onServerVerified(err.toString());
            Looper.myLooper().quitSafely();
            Looper.loop();

        } catch (JSONException e1) {
        }
    }

    public void setVerificationProgress(onVerificationProcess verifyProcess) {
        this.verifyProcess = verifyProcess;
    }

    public interface onVerificationProcess {
        void onServerVerified(String response);
    }
}
