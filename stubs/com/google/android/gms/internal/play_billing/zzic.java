// Stand-in for Play Billing's internal log event of a successful call.
package com.google.android.gms.internal.play_billing;

public final class zzic {
    zzis operation;
    int type;

    public static zzib zzv() {
        return new zzib();
    }

    @Override
    public String toString() {
        return "success type=" + type + " " + operation;
    }
}
