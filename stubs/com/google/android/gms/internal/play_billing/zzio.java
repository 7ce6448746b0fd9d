// Stand-in for com.google.android.gms.internal.play_billing.zzio (Play Billing library internals, under
// the SDK's own obfuscated names): the client info in log payloads (library version, package name);
// zzv() gives its builder, zzin.
package com.google.android.gms.internal.play_billing;

public final class zzio {
    final String libraryVersion;
    final String packageName;

    zzio(String libraryVersion, String packageName) {
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
    }

    public static zzin zzv() {
        return new zzin();
    }

    @Override
    public String toString() {
        return "{libraryVersion=" + libraryVersion + ", packageName=" + packageName + "}";
    }
}
