// Stand-in for com.google.android.gms.internal.consent_sdk.zzct (User Messaging Platform internals):
// zza() has nothing to do here.
package com.google.android.gms.internal.consent_sdk;

public final class zzct {
    private zzct() {}

    public static void zza() {}
}
