/*
 * Submits a registration form to the sign-up endpoint and hands the reply text to an
 * onSignUpMemberProcess listener. The form holds the district code, phone number, name, the
 * password twice, a friend share code and the app language. The client is created in the
 * constructor, so post only builds the body and enqueues the call. Replies of any HTTP status and
 * network failures both reach the listener on the OkHttp thread, inside a Looper prepared only
 * when the thread lacks one. A network failure arrives as [{"status":"SER_ERR"}].
 */
package app.v3.obc.api;

import android.content.Context;
import android.os.Looper;

import app.v3.obc.mCookie.mCookieJar;
import app.v3.obc.server.apiServerList;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignUpApi {
    private final String apiServer = new apiServerList().signUpApi;
    private final String districtCode, phoneNumber, memberName, memberPassword, memberConfirmPassword,
            friendShareCode, language;
    private final OkHttpClient mHttpClient;
    private onSignUpMemberProcess signUpMemberProcess;

    public SignUpApi(Context context, String districtCode, String phoneNumber, String memberName,
                     String memberPassword, String memberConfirmPassword, String friendShareCode,
                     String language) {
        this.districtCode = districtCode;
        this.phoneNumber = phoneNumber;
        this.memberName = memberName;
        this.memberPassword = memberPassword;
        this.memberConfirmPassword = memberConfirmPassword;
        this.friendShareCode = friendShareCode;
        this.language = language;

        mHttpClient = new OkHttpClient.Builder()
                .cookieJar(new mCookieJar())
                .connectTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .build();
    }

    private RequestBody createRequestBody() {
        // Only the member name is URL-encoded before FormBody applies its own form encoding. After
        // the server decodes the form once it still sees URL-encoded text: "A B" becomes "A+B",
        // which FormBody sends as A%2BB. Every other value is encoded once, and no value may be
        // null.
        return new FormBody.Builder()
                .add("signup_district_code", districtCode)
                .add("signup_phone_number", phoneNumber)
                .add("signup_member_name", encode(memberName))
                .add("signup_member_password", memberPassword)
                .add("signup_member_confirm_password", memberConfirmPassword)
                .add("signup_friend_share_code", friendShareCode)
                .add("session_app_language", language)
                .build();
    }

    private String encode(String memberName) {

        try {
            // UTF-8 is a charset every Java platform must support, so the empty-string fallback is
            // not expected to run. A null name throws from URLEncoder instead.
            return URLEncoder.encode(memberName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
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
                // A null body becomes an empty string, and the reply is forwarded regardless of
                // HTTP status.
                String responseBody = response.body() != null ? response.body().string() : "";
                handleResponse(response.isSuccessful(), responseBody);
            }
        });
    }

    private void handleResponse(boolean isSuccess, String responseBody) {
        // Looper.prepare throws on a thread that already has a Looper, and OkHttp reuses its
        // threads, hence the check.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // setSignUpProcess must be called before post, because the listener is used without a null
        // check.
        signUpMemberProcess.getSignUpResult(responseBody);
        // Quitting before loop() makes loop() process only the messages already due and then
        // return, so the OkHttp thread is not held.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    private void handleError(String errorMessage) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        signUpMemberProcess.getSignUpResult(errorMessage);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

    public interface onSignUpMemberProcess {
        void getSignUpResult(String jsonSignUp);
    }

    public void setSignUpProcess(onSignUpMemberProcess callback) {
        this.signUpMemberProcess = callback;
    }
}
