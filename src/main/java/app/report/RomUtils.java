package app.report;

import android.os.Build;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import logging.AdLogger;

import kotlin.coroutines.Continuation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

/**
 * ROM detection results are cached in static fields. The class also holds card background helpers
 * and a coroutine resume helper.
 */
public final class RomUtils {

    public static String romVersion;
    public static String romName;
    public static volatile RomUtils instance;
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    /**
     * Only the first call probes properties, in fixed order: MIUI, EMUI, OPPO, VIVO, SMARTISAN,
     * then Build.DISPLAY for FLYME. The first non-empty value wins. Later calls only compare
     * against the cached romName.
     */
    public static boolean isRom(String rom) {
        AdLogger.log("RomUtils, rom: " + rom);
        AdLogger.log("RomUtils, sName: " + romName);
        // The comparison is case-sensitive, and every stored name is upper case, so callers must
        // pass upper-case names.
        if (romName != null) {
            return romName.equals(rom);
        }
        if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else {
            romVersion = Build.DISPLAY;
            String str = romVersion.toUpperCase(Locale.getDefault());
            if (str.contains("FLYME")) {
                romName = "FLYME";
            } else {
                // When nothing matches, the version is "unknown" and the name is the upper-cased
                // manufacturer.
                romVersion = "unknown";
                romName = Build.MANUFACTURER.toUpperCase(Locale.getDefault());
            }
        }
        AdLogger.log("RomUtils, sVersion: " + romVersion);
        AdLogger.log("RomUtils, sName: " + romName);
        return romName.equals(rom);
    }

    /**
     * Double-checked locking. instance is volatile, so a thread that sees it non-null also sees
     * the constructed object.
     */
    public static RomUtils getInstance() {
        if (instance == null) {
            synchronized (RomUtils.class) {
                if (instance == null) {
                    instance = new RomUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first line of getprop output, or null on IOException. An unset property gives an
     * empty line or null, and TextUtils.isEmpty in isRom treats both as absent.
     */
    public static String getSystemProperty(String propertyName) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;

        try {
            // Each call starts a process, so the first isRom may start up to five.
            p = Runtime.getRuntime().exec("getprop " + propertyName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            line = null;
            String log = "Unable to read prop " + propertyName + ex.getLocalizedMessage();
            System.out.println("[JALVEREN_LOG]: " + log);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    String log = "BufferedReader.close()" + e.getLocalizedMessage();
                    System.out.println("[JALVEREN_LOG]: " + log);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * Resumes the continuation, dispatching it when its dispatcher requires so, or running it
     * on the current thread's event loop otherwise.
     */
    public static final void resumeCancellableWith(Continuation continuation, Object result, Function1 onCancellation) {
        // The library's own resumeCancellableWith does this work; onCancellation is no longer
        // part of its form.
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    // CardView's delegate and shadow drawable are package-private; its public members do the same work.
    public android.graphics.drawable.Drawable getCardBackground(CardView cardView) {
        return cardView.getBackground();
    }

    public float getMaxElevation(CardView cardView) {
        return cardView.getMaxCardElevation();
    }

    public float getRadius(CardView cardView) {
        return cardView.getRadius();
    }

    public void setMaxElevation(CardView cardView, float maxElevation) {
        // Rebuilds the shadow and the compat padding, as the card's own setter does.
        cardView.setMaxCardElevation(maxElevation);
    }

    public static final MutableStateFlow createStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    // Ad load reports from the ad managers: every load of an ad unit ends in one success or one
    // failure line in the ad log.

    public void onAdLoaded(String adId) {
        logging.AdLogger.log("ad report load success id=" + adId);
    }

    public void onAdFailedToLoad(String adId, String message) {
        logging.AdLogger.log("ad report load fail id=" + adId + ", error=" + message);
    }

    public void uploadAdLoadSuccessEvent(String adId) {
        onAdLoaded(adId);
    }

    public void uploadAdLoadFailEvent(String adId, String message) {
        onAdFailedToLoad(adId, message);
    }

    public void uploadAdLoadFailEvent(String adId, com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(adId, error.getMessage());
    }

    public void setAdPaidId(String adId) {
        onAdLoaded(adId);
    }

    public void setAdUnPaidId(String adId, com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(adId, error.getMessage());
    }

    public void reportLoaded(long loadMillis, int attempt, String adId) {
        logging.AdLogger.log("ad report load success id=" + adId + ", time=" + loadMillis + ", attempt=" + attempt);
    }

    public void reportLoadFailed(com.applovin.mediation.MaxError error, String adId) {
        onAdFailedToLoad(adId, error.getMessage());
    }

    public void onError(com.applovin.mediation.MaxError error) {
        logging.AdLogger.log("ad report error " + error.getMessage());
    }

    public void getCrashInfo(String message) {
        logging.AdLogger.log("ad report exception " + message);
    }
}
