// Stand-in for com.google.android.gms.internal.consent_sdk.zzbg (User Messaging Platform internals):
// once the form is loaded, shows it on the activity and hands its closing to the listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbg implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(activity, listener);
    }
}
