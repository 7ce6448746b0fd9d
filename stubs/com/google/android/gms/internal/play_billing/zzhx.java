// Stand-in for com.google.android.gms.internal.play_billing.zzhx (Play Billing library internals, under
// the SDK's own obfuscated names): builder of zzhy.
package com.google.android.gms.internal.play_billing;

public final class zzhx {
    private zzii result;
    private int type;
    private zzis operation;

    zzhx() {}

    public zzhx zzi(zzie result) {
        this.result = result.build();
        return this;
    }

    public zzhx zzk(int type) {
        this.type = type;
        return this;
    }

    public zzhx zzj(zzis operation) {
        this.operation = operation;
        return this;
    }

    public zzhy zzc() {
        return new zzhy(result, type, operation);
    }
}
