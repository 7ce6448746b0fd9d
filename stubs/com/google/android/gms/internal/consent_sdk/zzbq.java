// Stand-in for com.google.android.gms.internal.consent_sdk.zzbq (User Messaging Platform internals):
// the consent form loader. zzb(onSuccess, onFailure) loads an empty form (on the main thread): there
// is nothing to ask, so showing it closes it at once with no error.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbq {
    private final Handler main = new Handler(Looper.getMainLooper());

    zzbq() {}

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        ConsentForm form = (activity, listener) -> main.post(() -> listener.onConsentFormDismissed(null));
        main.post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }
}
