package app.report;

import android.os.Build;
import android.text.TextUtils;

import androidx.activity.n_2;
import androidx.cardview.widget.CardView$a;

import logging.Logger;

import ga.c_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ThreadContextKt;

import ma.l_2;

import o.b_2;

import va.e1_2;
import kotlinx.coroutines.UndispatchedCoroutine;
import va.i0_2;
import va.r0_2;

import za.f_2;
import za.q_2;

/**
 * ROM detection results are cached in static fields. The class also holds card background helpers
 * and a coroutine resume helper.
 */
public final class RomUtils {

    public static String romVersion;
    public static String romName;
    public static volatile RomUtils instance;
    public static final q_2 NONE = new q_2("NONE", 0);
    public static final q_2 PENDING = new q_2("PENDING", 0);
    public static final q_2 UNDEFINED = new q_2("UNDEFINED", 0);
    public static final q_2 REUSABLE_CLAIMED = new q_2("REUSABLE_CLAIMED", 0);

    /**
     * Only the first call probes properties, in fixed order: MIUI, EMUI, OPPO, VIVO, SMARTISAN,
     * then Build.DISPLAY for FLYME. The first non-empty value wins. Later calls only compare
     * against the cached romName.
     */
    public static boolean isRom(String rom) {
        Logger.log("RomUtils, rom: " + rom);
        Logger.log("RomUtils, sName: " + romName);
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
        Logger.log("RomUtils, sVersion: " + romVersion);
        Logger.log("RomUtils, sName: " + romName);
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

        try {
            // Each call starts a process, so the first isRom may start up to five.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propertyName);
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
        }
        return line;
    }

    /**
     * Resumes the continuation, dispatching it when its dispatcher requires so, or running it
     * on the current thread's event loop otherwise.
     */
    public static final void resumeCancellableWith(c_2 continuation, Object result, l_2 onCancellation) {
        if (continuation instanceof f_2) {
            f_2 dispatched = (f_2) continuation;
            Object state = j3.a.l(result, onCancellation);
            CoroutineDispatcher dispatcher = dispatched.e;
            dispatched.getContext();
            // In both branches, state and d are set before the continuation is handed over, so
            // they are in place by the time it runs.
            boolean needsDispatch = dispatcher.b0();
            boolean cancelled = true;
            if (needsDispatch) {
                dispatched.g = state;
                dispatched.d = 1;
                dispatched.e.a0(dispatched.getContext(), dispatched);
            } else {
                e1_2 eventLoopHolder = e1_2.a;
                i0_2 eventLoop = e1_2.a();
                // When g0() is true, the continuation is queued through e0 instead of being
                // resumed on this stack.
                if (eventLoop.g0()) {
                    dispatched.g = state;
                    dispatched.d = 1;
                    eventLoop.e0(dispatched);
                } else {
                    // f0(true) is always balanced by c0(): after normal completion, after a
                    // handled error, and before a fatal rethrow.
                    eventLoop.f0(true);
                    try {
                        r0_2 job = dispatched.getContext().a(r0_2.b_2.b);
                        // If the job is no longer active, the continuation is resumed with
                        // d9.a.n(cause) instead of result, after dispatched.a receives the state.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.k();
                            dispatched.a(state, cause);
                            dispatched.resumeWith(d9.a.n(cause));
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            c_2 delegate = dispatched.f;
                            Object countOrElement = dispatched.h;
                            CoroutineContext context = delegate.getContext();
                            // Context elements are installed for the delegate. The finally block
                            // restores them unless undispatched exists and its clearThreadContext() returns false.
                            Object oldState = ThreadContextKt.updateThreadContext(context, countOrElement);
                            UndispatchedCoroutine<?> undispatched;
                            if (oldState != ThreadContextKt.NO_THREAD_ELEMENTS) {
                                undispatched = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldState);
                            } else {
                                undispatched = null;
                            }
                            try {
                                dispatched.f.resumeWith(result);
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(context, oldState);
                                }
                            }
                        }
                        // Run the tasks queued on the event loop meanwhile.
                        while (eventLoop.h0()) {
                        }
                    } catch (Throwable error) {
                        // Errors from resuming or draining the loop go to dispatched.e. If that
                        // throws too, the loop is released before the rethrow.
                        try {
                            dispatched.e(error, null);
                        } catch (Throwable fatal) {
                            eventLoop.c0();
                            throw fatal;
                        }
                    }
                    eventLoop.c0();
                }
            }
        } else {
            // Any other continuation resumes directly, with no dispatch or cancellation check.
            continuation.resumeWith(result);
        }
    }

    public b_2 getCardBackground(o.a cardView) {
        return (b_2) ((CardView$a) cardView).a;
    }

    public float getMaxElevation(o.a cardView) {
        return getCardBackground(cardView).e;
    }

    public float getRadius(o.a cardView) {
        return getCardBackground(cardView).a;
    }

    public void setMaxElevation(o.a cardView, float maxElevation) {
        b_2 background = getCardBackground(cardView);
        CardView$a delegate = (CardView$a) cardView;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.a();
        // The background is rebuilt and invalidated only when elevation, compat padding or corner
        // overlap changed.
        if (maxElevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = maxElevation;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.c(null);
            background.invalidateSelf();
        }
        // Without compat padding the card gets zero padding. With it, the padding is rounded up,
        // so 4.2 becomes 5 px.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.b(0, 0, 0, 0);
        } else {
            float elevation = getMaxElevation(cardView);
            float radius = getRadius(cardView);
            int horizontalPadding = (int) Math.ceil(o.c_2.a(elevation, radius, delegate.a()));
            int verticalPadding = (int) Math.ceil(o.c_2.b(elevation, radius, delegate.a()));
            delegate.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    public static final xa.a createStateFlow(Object value) {
        // A null initial value is stored as n_2.h rather than null.
        return new xa.b_2<>(value == null ? n_2.h : value);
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
