// Stand-in for com.google.android.gms.internal.play_billing.zzii (Play Billing library internals, under
// the SDK's own obfuscated names): a billing result in a log payload (response code, debug message,
// failure reason); zzv() gives its builder, zzie.
package com.google.android.gms.internal.play_billing;

public final class zzii {
    final int responseCode;
    final String debugMessage;
    final int reason;

    zzii(int responseCode, String debugMessage, int reason) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.reason = reason;
    }

    public static zzie zzv() {
        return new zzie();
    }

    @Override
    public String toString() {
        return "{responseCode=" + responseCode + ", debugMessage=" + debugMessage + ", reason=" + reason + "}";
    }
}
