// Stand-in for Play Billing's internal log record of an operation.
package com.google.android.gms.internal.play_billing;

public final class zzis {
    int operation;

    public static zziq zzv() {
        return new zziq();
    }

    @Override
    public String toString() {
        return "operation=" + operation;
    }
}
