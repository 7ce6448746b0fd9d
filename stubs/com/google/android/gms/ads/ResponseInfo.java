// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK): a placeholder ad comes
// through no mediation adapter.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
