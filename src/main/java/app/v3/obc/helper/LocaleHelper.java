/*
 * Maps an app language code to a Locale and returns a new context configured with it; callers call
 * getResources() on that context to read strings in the chosen language.
 */
package app.v3.obc.helper;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources are in the language chosen in multiLanguageDialog. The app's
 * codes map to locales as: zh Traditional Chinese (values-zh-rTW), za Simplified Chinese
 * (values-zh-rCN), en the default values, and ja, ko, vi, th, fil, in their own values-xx.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale;
        if ("zh".equals(language)) {
            locale = new Locale("zh", "TW");
        } else if ("za".equals(language)) {
            locale = new Locale("zh", "CN");
        } else {
            // Any other code is used as the language tag as it is, with no country.
            locale = new Locale(language);
        }
        // The configuration is copied, so the passed context's own configuration is left
        // unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
