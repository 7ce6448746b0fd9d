/*
 * Fills the discount screen's two price labels from SKU details and also handles purchase-query
 * results. Each returned SkuDetails whose SKU matches the activity's discountSku or
 * originalPriceSku is stored in basicDetails under that SKU. It is also added to pending, and its
 * price text is shown in the matching label. The purchase-query path follows the same steps as the
 * other discount listeners.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import billing.PurchasesResponseListener;
import billing.SkuDetailsResponseListener;

public final class SkuDetailsListener implements PurchasesResponseListener, SkuDetailsResponseListener {
    public final DiscountActivity activity;

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        DiscountActivity activity = this.activity;
        // The toast comes first. On code 0 each purchase in state 1 triggers
        // showDiscountDialog(false) and then verifyPurchase.
        ToastUtils.showShort(activity.getString(2131886633));
        if (billingResult.getResponseCode() == 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.getPurchaseState() == 1) {
                    activity.showDiscountDialog(false);
                    activity.verifyPurchase(purchase);
                }
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        DiscountActivity activity = this.activity;
        // A failed result or a null list returns without touching either label.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) iterator.next();
                String skuDetailsSku = skuDetails.getSku();
                // The discount SKU is checked first, so if both SKU fields held the same value
                // only the discounted label would be filled. SKUs that match neither field are
                // ignored.
                if (Objects.equals(skuDetailsSku, activity.discountSku)) {
                    activity.getBasicDetails().put(activity.discountSku, skuDetails);
                    activity.getPending().add(skuDetails);
                    activity.getDiscountedPrice().setText(skuDetails.getPrice());
                }
                else if (Objects.equals(skuDetailsSku, activity.originalPriceSku)) {
                    activity.getBasicDetails().put(activity.originalPriceSku, skuDetails);
                    activity.getPending().add(skuDetails);
                    activity.getNormalPrice().setText(skuDetails.getPrice());
                }
            }
            // Both labels are made visible (0 is View.VISIBLE) once the loop ends, even if no SKU
            // matched.
            activity.getDiscountedPrice().setVisibility(0);
            activity.getNormalPrice().setVisibility(0);
        }
    }

    public SkuDetailsListener(DiscountActivity discountActivity) {
        this.activity = discountActivity;
    }
}
