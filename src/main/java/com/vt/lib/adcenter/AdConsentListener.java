/*
 * Receives the result of a consent info update and logs it. When an error is given, its code and
 * message are logged first, and the gathered message is logged in every case.
 */
package com.vt.lib.adcenter;

import consent.ConsentError;
import consent.ConsentManager;
import logging.AdLogger;

public final class AdConsentListener implements ConsentManager.ConsentListener {
    /**
     * Single stateless instance shared by all callers.
     */
    public static final AdConsentListener INSTANCE = new AdConsentListener();

    @Override
    public final void onConsentUpdateResult(ConsentError it) {
        if (it != null) {
            AdLogger.log(String.format("requestConsentInfoUpdate Consent gathering failed, %s: %s", Integer.valueOf(it.errorCode), it.message));
        }
        String str = "requestConsentInfoUpdate Consent has been gathered.";
        AdLogger.log(str);
    }
}
