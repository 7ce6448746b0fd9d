// Stand-in for the builder of Play Billing's internal failed-result record.
package com.google.android.gms.internal.play_billing;

public final class zzie {
    final zzii record = new zzii();

    public zzie zzk(int responseCode) {
        record.responseCode = responseCode;
        return this;
    }

    public zzie zzj(String debugMessage) {
        record.debugMessage = debugMessage;
        return this;
    }

    public zzie zzl(int reason) {
        record.reason = reason;
        return this;
    }

    public zzii zzc() {
        return record;
    }
}
