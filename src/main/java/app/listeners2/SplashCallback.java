/*
 * Serves the splash screen in two ways. After a hot start ad, it moves to the next screen unless
 * an ad is still showing. After a purchases query, it stores VIP status in the ad manager and in
 * the "VIP" preferences, which the map screen reads.
 */
package app.listeners2;

import com.vt.lib.adcenter.AdCenterManager;

import ads.AppOpenAdsManager.AppOpenCallback;
import logging.AdLogger;
import billing.PurchasesResponseListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SplashActivity;

import java.util.List;

public final class SplashCallback implements AppOpenCallback, PurchasesResponseListener
{
    public final SplashActivity activity;

    @Override
    public void onHotStartAd(boolean isAdSuccess)
    {
        AdLogger.log("hot start isAdSuccess = " + isAdSuccess);
        // While an ad is still on screen, navigation is skipped here.
        if (!AdCenterManager.getInstance().adShowing) {
            activity.openNextScreen();
        }
    }

    @Override
    public void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List list)
    {
        // Code 0 is BillingResponseCode.OK; for any other code both the ad manager and the stored
        // VIP preferences are left unchanged.
        if (billingResult.getResponseCode() == 0)
        {
            // Any owned purchase marks the user as VIP
            if (!list.isEmpty()) {
                AdCenterManager.getInstance().setVip(true);
                // "type" is 1 with a purchase and -1 without, written in the same edit as the
                // "vip" flag.
                activity.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).putInt("type", 1).apply();
            }
            else {
                AdCenterManager.getInstance().setVip(false);
                activity.getSharedPreferences("VIP", 0).edit().putBoolean("vip", false).putInt("type", -1).apply();
            }
        }
    }

    public SplashCallback(SplashActivity activity)
    {
        this.activity = activity;
    }
}
