/*
 * Wraps one private SharedPreferences file named settings. Every method uses the static prefs, so
 * a call before init throws a NullPointerException. Unset keys read as false or 0, and writes use
 * apply, which updates memory at once and saves in the background.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: the agreement and the learning position. init runs in the
 * Application before any screen.
 */
public class SettingsUtil {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs() {
        return prefs;
    }

    public static boolean isAgreed() {
        return prefs.getBoolean("agreed", false);
    }

    public static void setAgreed(boolean agreed) {
        prefs.edit().putBoolean("agreed", agreed).apply();
    }

    public static int getProgress() {
        return prefs.getInt("progress", 0);
    }

    public static void setProgress(int progress) {
        prefs.edit().putInt("progress", progress).apply();
    }
}
