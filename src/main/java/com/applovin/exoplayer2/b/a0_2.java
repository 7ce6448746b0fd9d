package com.applovin.exoplayer2.b;

import java.util.List;

import billing.ProductDetails;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * Runnables of the map screens, merged under one class; kind tells which.
 * 7: the joystick screen takes a place picked in search (LocationEvent) as its start point.
 * 6: the discount page keeps the product details the store sent (DiscountBillingCallbacks), which Get it now buys
 * from, and shows their prices, as SkuDetailsListener does on the SKU path.
 */
public final class a0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public a0_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                DiscountActivity activity = (DiscountActivity) second;
                List<ProductDetails> list = (List<ProductDetails>) first;
                activity.setSkuDetails(list);
                for (ProductDetails details : list) {
                    ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                    String price = offer == null ? "" : offer.formattedPrice;
                    if (details.productId.equals(activity.discountSku)) {
                        activity.getHistory().put(activity.discountSku, details);
                        activity.getDiscountedPrice().setText(price);
                        activity.getDiscountedPrice().setVisibility(0);
                    } else if (details.productId.equals(activity.originalPriceSku)) {
                        activity.getHistory().put(activity.originalPriceSku, details);
                        activity.getNormalPrice().setText(price);
                        activity.getNormalPrice().setVisibility(0);
                    }
                }
                return;
            }
            default: {
                JoystickActivity activity = (JoystickActivity) first;
                LocationResult place = ((LocationEvent) second).result;
                activity.getBinding().labelText.setText(place.getDisplayName());
                activity.setJoystickSelected(true);
                return;
            }
        }
    }
}
