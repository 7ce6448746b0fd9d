// Stand-in for the builder of Play Billing's internal client record.
package com.google.android.gms.internal.play_billing;

public final class zzin {
    private final zzio info = new zzio();

    public zzin zzj(String libraryVersion) {
        info.libraryVersion = libraryVersion;
        return this;
    }

    public zzin zzi(String packageName) {
        info.packageName = packageName;
        return this;
    }

    public zzio zzc() {
        return info;
    }
}
