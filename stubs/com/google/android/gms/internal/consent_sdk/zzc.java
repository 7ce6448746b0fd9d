// Stand-in for com.google.android.gms.internal.consent_sdk.zzc (User Messaging Platform internals, under
// the SDK's own obfuscated names): zza(context) gives the component whose zzb() is the
// ConsentInformation and whose zzc() loads the consent form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class zzc {
    private final Context context;

    private zzc(Context context) {
        this.context = context;
    }

    public static zzc zza(Context context) {
        return new zzc(context);
    }

    public ConsentInformation zzb() {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    public zzbq zzc() {
        return new zzbq();
    }
}
