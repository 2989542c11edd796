/*
 * Static helpers over one private SharedPreferences file named by ConstantList.PREFS_REGISTER.
 */
package app.v3.obc.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.v3.obc.constant.ConstantList;

/**
 * Reads and writes the app's preferences, all kept in one SharedPreferences file.
 */
public class Utilities {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ConstantList.PREFS_REGISTER, Context.MODE_PRIVATE);
    }

    public static void saveBooleanPreferences(Context context, String key, boolean value) {
        // apply() writes to disk in the background and returns at once; reads through the same
        // preferences see the new value straight away.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getStringPreferences(Context context, String key) {
        // A missing key gives "" rather than null.
        return prefs(context).getString(key, "");
    }
}
