// Stand-in for com.google.android.gms.internal.play_billing.zziq (Play Billing library internals, under
// the SDK's own obfuscated names): builder of zzis.
package com.google.android.gms.internal.play_billing;

public final class zziq {
    private int operation;

    zziq() {}

    public zziq zzi(int operation) {
        this.operation = operation;
        return this;
    }

    public zzis zzc() {
        return new zzis(operation);
    }
}
