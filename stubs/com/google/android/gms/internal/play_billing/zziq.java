// Stand-in for the builder of Play Billing's internal operation record.
package com.google.android.gms.internal.play_billing;

public final class zziq {
    private final zzis record = new zzis();

    public zziq zzi(int operation) {
        record.operation = operation;
        return this;
    }

    public zzis zzc() {
        return record;
    }
}
