// Stand-in for com.google.android.gms.internal.play_billing.zzib (Play Billing library internals, under
// the SDK's own obfuscated names): builder of zzic.
package com.google.android.gms.internal.play_billing;

public final class zzib {
    private int type;
    private zzis operation;

    zzib() {}

    public zzib zzj(int type) {
        this.type = type;
        return this;
    }

    public zzib zzi(zzis operation) {
        this.operation = operation;
        return this;
    }

    public zzic zzc() {
        return new zzic(type, operation);
    }
}
