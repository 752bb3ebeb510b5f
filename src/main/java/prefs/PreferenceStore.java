/*
 * Reads and writes one private SharedPreferences file named by NAME, opening it on each call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. An unset string reads as "", an unset switch as false.
 */
public class PreferenceStore {
    /**
     * GetPasswordBackActivityTest writes to this same file name directly, so renaming it splits
     * that test's data from the app's.
     */
    private static final String NAME = "cartstudy";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
