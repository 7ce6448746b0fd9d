// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform): no consent is required,
// so showing the form closes it at once with no error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
