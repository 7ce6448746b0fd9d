package billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;

/**
 * Writes the client's billing events to the log, tagged with the client's record.
 */
public final class EventLogger {
    private final Context context;
    private final zzio clientInfo;

    public EventLogger(Context context, zzio clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    public void logEvent(zzhy event) {
        if (event != null) {
            Log.d("BillingLogger", clientInfo + ": " + event);
        }
    }

    public void logLegacyEvent(zzic event) {
        if (event != null) {
            Log.d("BillingLogger", clientInfo + ": " + event);
        }
    }
}
