package app.v3.obc.mCookie;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp cookie jar backed by the WebKit CookieManager.
 * */
public class mCookieJar implements CookieJar {

    private CookieManager myCookieManager;

    public mCookieJar() {
        // CookieManager.getInstance() returns one process-wide store, so cookies saved here are
        // also seen by any WebView in the app, and the reverse.
        this.myCookieManager = CookieManager.getInstance();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {

        String urlString = url.toString(); // Read cookies from WebKit Cookies
        String cookiesString = myCookieManager.getCookie(urlString);

        // A null or empty string means no cookies are stored for this URL, and the request is sent
        // without any.
        if (cookiesString != null && !cookiesString.isEmpty()) {
            // WebKit returns every cookie for the URL joined into one "a=1; b=2" string. Each
            // segment is parsed against the request URL; one that does not parse (null) is left out.
            String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);

            for (String header : cookieHeaders) {
                Cookie cookie = Cookie.parse(url, header);
                if (cookie != null) cookies.add(cookie);
            }
            return cookies;
        }
        return Collections.emptyList();
    }


    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {

        String urlString = url.toString(); // Save cookies in WebKit Cookies

        for (Cookie cookie : list) {
            // Cookie.toString() gives the Set-Cookie form, so domain, path and expiry are stored
            // along with the value.
            myCookieManager.setCookie(urlString, cookie.toString());
        }
    }
}
