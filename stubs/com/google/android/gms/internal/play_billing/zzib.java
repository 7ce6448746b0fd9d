// Stand-in for the builder of Play Billing's internal success event.
package com.google.android.gms.internal.play_billing;

public final class zzib {
    private final zzic event = new zzic();

    public zzib zzi(zzis operation) {
        event.operation = operation;
        return this;
    }

    public zzib zzj(int type) {
        event.type = type;
        return this;
    }

    public zzic zzc() {
        return event;
    }
}
