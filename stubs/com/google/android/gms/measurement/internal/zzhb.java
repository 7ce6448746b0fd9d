// Stand-in for com.google.android.gms.measurement.internal.zzhb (measurement internals, under the SDK's
// obfuscated names): zza(name) maps an event name to another form; this stand-in knows no mapping.
package com.google.android.gms.measurement.internal;

public final class zzhb {
    private zzhb() {}

    public static String zza(String name) {
        return null;
    }
}
