// Stand-in for com.google.android.gms.internal.play_billing.zzin (Play Billing library internals, under
// the SDK's own obfuscated names): builder of zzio.
package com.google.android.gms.internal.play_billing;

public final class zzin {
    private String libraryVersion;
    private String packageName;

    zzin() {}

    public zzin zzj(String libraryVersion) {
        this.libraryVersion = libraryVersion;
        return this;
    }

    public zzin zzi(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public zzio zzc() {
        return new zzio(libraryVersion, packageName);
    }
}
