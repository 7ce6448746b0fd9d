// Stand-in for the builder of Play Billing's internal failure event.
package com.google.android.gms.internal.play_billing;

public final class zzhx {
    private final zzhy event = new zzhy();

    public zzhx zzi(zzie result) {
        event.result = result.zzc();
        return this;
    }

    public zzhx zzj(zzis operation) {
        event.operation = operation;
        return this;
    }

    public zzhx zzk(int type) {
        event.type = type;
        return this;
    }

    public zzhy zzc() {
        return event;
    }
}
