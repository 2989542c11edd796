/*
 * Shows the end-user licence agreement in a WebView and reports whether the user accepted it.
 * onCreate binds the views, labels the buttons, builds the agreement URL from the server base plus
 * a language path, wires the buttons, then loads the page by POST. Script on the page can enable
 * or disable the confirm button through the object exposed as "Android". Links the page opens go
 * to an external viewer. Confirm reports true, deny reports false, and the back key does nothing,
 * so the two buttons are the only way out.
 */
package app.v3.obc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.v3.obc.R;
import app.v3.obc.helper.LocaleHelper;
import app.v3.obc.server.Server;

public class eulaAgreementDialog extends Dialog implements View.OnClickListener{
    private final String TAG = "TAG";
    private Context context;
    private Activity parentActivity;
    private Button btnOK, btnNo;
    private String apiServer;
    private String language;
    private WebView agreementWebView;
    //interface for detecting user action.
    public interface OnEulaEvent{
        void setUserEula(boolean eulaEvent);
    }

    private OnEulaEvent userEulaEvent;

    public eulaAgreementDialog(@NonNull Context context,@NonNull Activity activity, String language) {
        super(context);
        this.context = context;
        this.parentActivity = activity;
        this.language = language;
    }

    private void uiInit(){
        agreementWebView = findViewById(R.id.agreementWebView);
        btnOK = findViewById(R.id.btnConfirmEula);
        btnNo = findViewById(R.id.btnDenialEula);
    }

    private void setLocale(){
        Resources res = LocaleHelper.setLocale(context, language).getResources();
        //button btnOK & btnNo
        btnOK.setText(res.getString(R.string.str_btn_ok));
        btnNo.setText(res.getString(R.string.str_btn_no));

        Server serverSetting = new Server();
        // apiServer must be set here before displayWebView posts to it, which is why setLocale
        // runs ahead of displayWebView in onCreate.
        apiServer = serverSetting.apiServer + getEulaEndpoint();

    }

    /**
     * 用來判斷目前所設定的語言，並根據語言回傳所要呈現eula的網頁位置
     * @return 回傳eula endpoint
     */
    private String getEulaEndpoint(){
        String eulaEndpoint;
        // Maps a language code to its EULA path, e.g. "fil" gives "/fil/eula"; any unlisted code,
        // such as "ko" or "en", falls back to "/en/eula". A null language makes the String switch
        // throw a NullPointerException.
        switch (language){
            case "zh":
                eulaEndpoint = "/zh/eula";
                break;
            case "za":
                eulaEndpoint = "/za/eula";
                break;
            case "ja":
                eulaEndpoint = "/ja/eula";
                break;
            case "in":
                eulaEndpoint = "/in/eula";
                break;
            case "vi":
                eulaEndpoint = "/vi/eula";
                break;
            case "th":
                eulaEndpoint = "/th/eula";
                break;
            case "fil":
                eulaEndpoint = "/fil/eula";
                break;
            case "ar":
                eulaEndpoint = "/ar/eula";
                break;
            default:
                eulaEndpoint = "/en/eula";
        }

        return eulaEndpoint;
    }


    private void onClickEvent(){
        btnOK.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

    //displayWebView to presentation EULA on user interface.
    private void displayWebView(){
        WebSettings webSettings = agreementWebView.getSettings();
        // JavaScript must be on for the page to reach the "Android" interface and call releaseKey.
        webSettings.setJavaScriptEnabled(true);

        agreementWebView.setWebViewClient(new MyWebViewClient());
        agreementWebView.addJavascriptInterface(new WebAppInterface(parentActivity, btnOK), "Android");
        // Loads the agreement with a POST and an empty body rather than a GET.
        agreementWebView.postUrl(apiServer, new byte[0]);
    }

    private class MyWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            parentActivity.startActivity(intent);

            return true;
        }
    }

    public static class WebAppInterface{
        private Context mContext;
        private Activity mActivity;
        private Button confirmBtn;

        WebAppInterface(Activity activity, Button btn){
            mActivity = activity;
            confirmBtn = btn;
        }

        @JavascriptInterface
        public void releaseKey(boolean event){
            // Methods annotated with JavascriptInterface are invoked on a WebView background
            // thread, so the button change is posted to the UI thread; true enables the confirm
            // button with white text, false disables it and greys the text.
            mActivity.runOnUiThread(()->{
                confirmBtn.setEnabled(event);
                if(event){
                    confirmBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
                }else{
                    confirmBtn.setTextColor(mActivity.getResources().getColor(R.color.lightGrey));
                }
            });
        }
    }
    /**
     * 設定user的動作
     * @param eulaEvent interface
     */
    public void setEulaEvent(@NonNull OnEulaEvent eulaEvent){
        this.userEulaEvent = eulaEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Show EULA
        setContentView(R.layout.dialog_eula_agreement);

        uiInit();
        setLocale();
        onClickEvent();
        displayWebView();
    }

    @Override
    public void onClick(View v) {
        //user agree the EULA
        if(v.getId() == R.id.btnConfirmEula){
            // The listener from setEulaEvent must be registered before a tap; the result is
            // delivered before the dialog closes.
            userEulaEvent.setUserEula(true);
            dismiss();
        }else if(v.getId() == R.id.btnDenialEula){
            //user do not agree the EULA
            userEulaEvent.setUserEula(false);
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        //back key is ignored; the user must confirm or deny
    }
}
