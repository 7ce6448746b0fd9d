// Stand-in for Play Billing's internal log record of a failed result.
package com.google.android.gms.internal.play_billing;

public final class zzii {
    int responseCode;
    String debugMessage;
    int reason;

    public static zzie zzv() {
        return new zzie();
    }

    @Override
    public String toString() {
        return "responseCode=" + responseCode + " debugMessage=" + debugMessage + " reason=" + reason;
    }
}
