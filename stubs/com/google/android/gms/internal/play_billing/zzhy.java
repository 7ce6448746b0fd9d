// Stand-in for Play Billing's internal log event of a failed call.
package com.google.android.gms.internal.play_billing;

public final class zzhy {
    zzii result;
    zzis operation;
    int type;

    public static zzhx zzv() {
        return new zzhx();
    }

    @Override
    public String toString() {
        return "failure type=" + type + " " + result + " " + operation;
    }
}
