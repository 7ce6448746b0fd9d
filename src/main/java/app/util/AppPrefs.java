package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Utility class to read and write data in preferences.
 */
public final class AppPrefs {

    public static AppPrefs instance;
    public static SharedPreferences preferences;

    public AppPrefs() {
        preferences = PreferenceManager.getDefaultSharedPreferences(com.fentefen.common.ContextHolder.Companion.getContext());
    }

    /**
     * Method to return an instance to the prefs.
     *
     * @return instance to the prefs
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }

        return instance;
    }

    public final long getFirstStartTime() {
        return preferences.getLong("FIRST_START_TIME", -1L);
    }


    public final void markLocationGoSettingShown() {
        preferences.edit().putBoolean("KEY_LOCATION_GO_SETTING", true).apply();
    }

}
