/*
 * Reads and writes two values through SettingsUtil, so SettingsUtil.init must run first. Before
 * the first write, the index reads as 0 and the time as 0L.
 */
package data;

import settings.SettingsUtil;

/**
 * The phrase-of-the-day index and when it last advanced, kept in the settings store.
 */
public class DayStore {

    public static int getDayIndex() {
        return SettingsUtil.prefs().getInt("day_index", 0);
    }

    public static void setDayIndex(int index) {
        SettingsUtil.prefs().edit().putInt("day_index", index).apply();
    }

    public static long getLastTime() {
        return SettingsUtil.prefs().getLong("day_last_time", 0L);
    }

    public static void setLastTime(long time) {
        SettingsUtil.prefs().edit().putLong("day_last_time", time).apply();
    }
}
