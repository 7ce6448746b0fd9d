// Stand-in for com.google.android.gms.internal.play_billing.zzis (Play Billing library internals, under
// the SDK's own obfuscated names): the billing operation in a log payload; zzv() gives its builder, zziq.
package com.google.android.gms.internal.play_billing;

public final class zzis {
    final int operation;

    zzis(int operation) {
        this.operation = operation;
    }

    public static zziq zzv() {
        return new zziq();
    }

    @Override
    public String toString() {
        return "{operation=" + operation + "}";
    }
}
