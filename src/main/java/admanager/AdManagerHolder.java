package admanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentefen.common.ContextHolder;

/**
 * The ad settings store ("AdManager" preferences): the remote-config values that the splash
 * stores (durations, minutes before ads show, whether the stop-location ad shows) and the first
 * open time. The same preferences are reachable under each name the callers use.
 */
public final class AdManagerHolder {
    private static AdManagerHolder instance;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;

    private AdManagerHolder() {
        sharedPreferences = ContextHolder.Companion.getContext().getSharedPreferences("AdManager", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        prefs = sharedPreferences;
    }

    public static synchronized AdManagerHolder getInstance() {
        if (instance == null) {
            instance = new AdManagerHolder();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
