// Stand-in for com.google.android.gms.internal.play_billing.zzie (Play Billing library internals, under
// the SDK's own obfuscated names): builder of zzii.
package com.google.android.gms.internal.play_billing;

public final class zzie {
    private int responseCode;
    private String debugMessage;
    private int reason;

    zzie() {}

    public zzie zzk(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public zzie zzj(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public zzie zzl(int reason) {
        this.reason = reason;
        return this;
    }

    zzii build() {
        return new zzii(responseCode, debugMessage, reason);
    }
}
