// Stand-in for com.google.android.gms.internal.play_billing.zzhy (Play Billing library internals, under
// the SDK's own obfuscated names): a failed billing call's log payload (result, event type,
// operation); zzv() gives its builder, zzhx.
package com.google.android.gms.internal.play_billing;

public final class zzhy {
    final zzii result;
    final int type;
    final zzis operation;

    zzhy(zzii result, int type, zzis operation) {
        this.result = result;
        this.type = type;
        this.operation = operation;
    }

    public static zzhx zzv() {
        return new zzhx();
    }

    @Override
    public String toString() {
        return "{failure result=" + result + ", type=" + type + ", operation=" + operation + "}";
    }
}
