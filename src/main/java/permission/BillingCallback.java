package permission;

import com.android.billingclient.api.BillingResult;
import com.vt.lib.adcenter.AdCenterManager;

import java.util.List;

import billing.PurchasesResponseListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

/**
 * The home screen's query of one-time products: any owned one marks the user VIP (type 1).
 * Unlike the splash screen, finding none revokes nothing.
 */
public final class BillingCallback implements PurchasesResponseListener {
    public final Object target;
    public final int kind;

    public BillingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        HomeActivity activity = (HomeActivity) target;
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            activity.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).putInt("type", 1).apply();
            AdCenterManager.getInstance().setVip(true);
        }
    }
}
