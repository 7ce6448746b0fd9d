// Stand-in for com.google.android.gms.internal.play_billing.zzic (Play Billing library internals, under
// the SDK's own obfuscated names): a successful billing call's log payload (event type, operation);
// zzv() gives its builder, zzib.
package com.google.android.gms.internal.play_billing;

public final class zzic {
    final int type;
    final zzis operation;

    zzic(int type, zzis operation) {
        this.type = type;
        this.operation = operation;
    }

    public static zzib zzv() {
        return new zzib();
    }

    @Override
    public String toString() {
        return "{success type=" + type + ", operation=" + operation + "}";
    }
}
