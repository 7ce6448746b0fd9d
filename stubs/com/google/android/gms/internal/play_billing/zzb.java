// Stand-in for com.google.android.gms.internal.play_billing.zzb (Play Billing library internals, under
// the SDK's own obfuscated names): logging, the client's thread count, and reading the response code
// and debug message out of a billing service reply.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    /** Threads in the billing client's pool. */
    public static final int zza_2 = Runtime.getRuntime().availableProcessors();

    private zzb() {}

    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The reply's RESPONSE_CODE: 6 (error) with no reply or an unknown type, 0 (ok) when absent. */
    public static int zzb(Bundle reply, String tag) {
        if (reply == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = reply.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        if (code instanceof Long) return ((Long) code).intValue();
        zzk(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The reply's DEBUG_MESSAGE, or "". */
    public static String zzg(Bundle reply, String tag) {
        if (reply == null) return "";
        Object message = reply.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
