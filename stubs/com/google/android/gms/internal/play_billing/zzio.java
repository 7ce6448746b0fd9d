// Stand-in for Play Billing's internal record of the client (library version, package).
package com.google.android.gms.internal.play_billing;

public final class zzio {
    String libraryVersion;
    String packageName;

    public static zzin zzv() {
        return new zzin();
    }

    @Override
    public String toString() {
        return packageName + " billing " + libraryVersion;
    }
}
