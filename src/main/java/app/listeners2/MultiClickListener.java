/*
 * A single click-listener class serves many screens: the type code chosen at construction selects
 * which branch runs and what kind of object target is cast to. Branches close or back out of
 * activities, step through the onboarding pager, start a discounted purchase, forward list item
 * clicks, confirm a rename popup and read a coordinate-system choice. Any exception, including
 * checked ones from building analytics JSON, is rethrown unchanged through sneakyThrow.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.lxj.xpopup.core.BasePopupView;
import com.vt.lib.adcenter.AdCenterManager;

import analytics.Analytics;
import app.databinding.OnboardingBinding;
import app.databinding.RadioSelectBinding;
import app.dialog.CallbackDialog;
import app.teleport.PathWay;
import dialogs.BasicDialog;
import util.ListUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.AlmostThereActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.GuideActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.PathwayAdapter;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FavoriteRenamePop;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.WatchAdDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Its runtime class must match the branch for type, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Codes 0 to 8 select named branches; any other value treats target as a WatchAdDialog.
     */
    public final int type;

    public MultiClickListener(Object objectToClickTarget, int type) {
        this.target = objectToClickTarget;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        try {
            int type = this.type;
            // Shared scratch string: case 5 stores the offer token in it and case 8 the chosen
            // coordinate system, and both start empty.
            String convertedCoordinateSystem = "";

            switch(type) {
                case 0: {
                    AlmostThereActivity activity = (AlmostThereActivity)this.target;
                    int flags = AlmostThereActivity.defaultFlags;
                    // Target must be non-null; the Kotlin parameter check throws otherwise, as in
                    // the other branches that call it.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Closes the screen outright, unlike case 2, which goes through the back-press
                    // path.
                    activity.finish();
                    return;
                }
                case 1: {
                    GuideActivity guideActivity = (GuideActivity)this.target;
                    int initialPage = GuideActivity.initialPage;
                    Intrinsics.checkNotNullParameter(guideActivity, "this$0");

                    OnboardingBinding binding = guideActivity.binding;
                    if(binding == null) {
                        // Throws when binding was never set, so a click before the pager is bound
                        // fails here; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Advances while not on the last page: with three page images, pages 0 and 1
                    // move forward and page 2 leaves onboarding.
                    if(binding.viewPager.getCurrentItem() < guideActivity.pageImages.size() - 1) {
                        OnboardingBinding iBinding2 = guideActivity.binding;
                        if(iBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager viewPager = iBinding2.viewPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                    else {
                        // At the last page the home screen is started before this one finishes.
                        Intent intent = new Intent(guideActivity, HomeActivity.class);
                        guideActivity.startActivity(intent);
                        // Saves guide=true in the private "guide" preferences file, then finishes
                        // so back does not return here.
                        guideActivity.getSharedPreferences("guide", 0).edit().putBoolean("guide", true).apply();
                        guideActivity.finish();
                    }

                    return;
                }
                case 2: {
                    // Uses the back-press path so the activity's own back handling applies.
                    HistoryActivity activity = (HistoryActivity)this.target;
                    int viewType = HistoryActivity.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
                case 3: {
                    ConnectWithPC connect = (ConnectWithPC)this.target;
                    int defaultValue = ConnectWithPC.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(connect, "this$0");
                    // Opens the tutorial sheet on the PC-connection screen; nothing else changes.
                    connect.showTutorialSheet();
                    return;
                }
                case 4: {
                    BasicDialog dialog = (BasicDialog)this.target;
                    int defaultValue = BasicDialog.DEFAULT_VALUE;
                    // Dismisses the basic dialog and does nothing more.
                    dialog.dismiss();
                    return;
                }
                case 5: {
                    DiscountActivity discountActivity = (DiscountActivity)this.target;
                    int defaultIndex = DiscountActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(discountActivity, "this$0");
                    // With no active discount the discount dialog is shown instead of any
                    // purchase.
                    if (discountActivity.isDiscountActive()) {
                        // Missing cached details for discountSku lead to starting the billing
                        // connection instead of a purchase; no flow is launched on this click.
                        if (discountActivity.getHistory().get(discountActivity.discountSku) == null) {
                            discountActivity.startConnection();
                        } else {
                            // JSONObject.put declares JSONException, which the outer catch
                            // rethrows unchanged.
                            JSONObject properties = new JSONObject()
                                    .put("priceModel", "LifetimeDiscount")
                                    .put("productId", discountActivity.discountSku)
                                    .put("source", discountActivity.getFrom())
                                    .put("type", "VipPageActivity");
                            // Logs the analytics properties at error level before sending the
                            // VipPageClickCONTINUE event.
                            Log.e("Reporting", "--------------------------------");
                            Log.e("Reporting", String.valueOf(properties));
                            Analytics.getInstance().logEvent("VipPageClickCONTINUE", properties);
                            // isPurchaseFlow picks the product-details billing path; otherwise the
                            // SKU-details path is used.
                            if (discountActivity.isPurchaseFlow) {

                                billing.BillingFlowParams.ProductDetailsParams.Builder builder = new billing.BillingFlowParams.ProductDetailsParams.Builder();
                                Object productDetails = discountActivity.getHistory().get(discountActivity.discountSku);
                                Intrinsics.checkNotNull(productDetails);
                                builder.setProductDetails((billing.ProductDetails) productDetails);


                                Object cachedDetails = discountActivity.getHistory().get(discountActivity.discountSku);
                                Intrinsics.checkNotNull(cachedDetails);

                                List lis = ((billing.ProductDetails) cachedDetails).subscriptionOfferDetails;
                                // When the offer list is non-null only its first entry is read, so
                                // it must hold at least one; a null along the way leaves the token
                                // empty.
                                if(lis != null) {
                                    billing.ProductDetails.SubscriptionOfferDetails offerDetails = (billing.ProductDetails.SubscriptionOfferDetails) lis.get(0);
                                    if (offerDetails != null) {
                                        String token = offerDetails.offerToken;
                                        if (token != null) {
                                            convertedCoordinateSystem = token;
                                        }
                                    }

                                }
                                // The token stays empty when no offer supplies one.
                                builder.offerToken = convertedCoordinateSystem;

                                // The single product params object is wrapped in a list, then
                                // copied into a new ArrayList for the flow builder.
                                List lis2 = ListUtils.toList(builder.build());
                                billing.BillingFlowParams.Builder builder2 = new billing.BillingFlowParams.Builder();
                                builder2.productDetailsParamsList = new ArrayList(lis2);

                                billing.BillingFlowParams billingFlowParams = builder2.build();
                                // The flow is launched against the discount activity itself.
                                com.android.billingclient.api.BillingResult result = discountActivity.getBillingClient().launchBillingFlow(discountActivity, billingFlowParams);
                                Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026(this, billingFlowParams)");

                                // The launch result is only logged in this branch.
                                Log.e("Billing", "purchase result \n" + result);
                            } else {
                                billing.BillingFlowParams.Builder builder3 = new billing.BillingFlowParams.Builder();
                                Object skuDetails = discountActivity.getBasicDetails().get(discountActivity.discountSku);
                                // Requires basic SKU details cached for discountSku; checkNotNull
                                // throws otherwise.
                                Intrinsics.checkNotNull(skuDetails);
                                ArrayList detailsList = new ArrayList();
                                detailsList.add((SkuDetails)skuDetails);
                                builder3.skuDetailsList = detailsList;
                                billing.BillingFlowParams billingFlowParams = builder3.build();
                                com.android.billingclient.api.BillingResult result = discountActivity.getBillingClient().launchBillingFlow(discountActivity, billingFlowParams);
                            }
                        }
                    } else {
                        discountActivity.showDiscountDialog(true);
                    }
                    return;

                }
                case 6: {
                    PathwayAdapter.PathwayViewHolder holder = (PathwayAdapter.PathwayViewHolder)this.target;
                    PathwayAdapter adapter = holder.adapter;
                    // Without a listener the click is ignored.
                    PathwayAdapter.PathwayListener listener = adapter.listener;
                    if (listener != null) {
                        // NO_POSITION appears while the holder is not bound to an adapter position
                        // or an adapter update is pending; such clicks are dropped.
                        int position = holder.getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // The position indexes the adapter's items, which are cast to PathWay.
                            listener.onItemClick((PathWay) adapter.items.get(position));
                        }
                    }
                    return ;
                }
                case 7: {
                    FavoriteRenamePop favoriteRenamePop = (FavoriteRenamePop)this.target;
                    int placeholder = FavoriteRenamePop.placeholder;

                    // Dismisses first, then hides the soft keyboard using the rename field's
                    // window token.
                    favoriteRenamePop.dismiss();
                    ((InputMethodManager)favoriteRenamePop.activity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText)favoriteRenamePop.findViewById(2131362778)).getWindowToken(), 0);
                    FavoriteRenamePop.RenameCallback libFav = favoriteRenamePop.callback;
                    if (libFav != null) {
                        // Passes the field's current text, possibly empty, to the rename callback.
                        libFav.onRename(((TextView)favoriteRenamePop.findViewById(2131362778)).getText().toString());
                    }

                    Context temp = favoriteRenamePop.getContext();
                    Intrinsics.checkNotNullParameter(temp, "context");
                    // Non-VIP users, judged by the vip flag in the private "VIP" preferences
                    // (false when absent), are shown an independent rewarded ad.
                    if (!temp.getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
                        com.vt.lib.adcenter.AdCenterManager adCenter = AdCenterManager.getInstance();
                        AdRewardedType rewardedType = AdRewardedType.GROUP_C_REWARDED_INDEPEND_FOR_SERVICES;
                        // Availability is checked first, so nothing is shown when the ad center
                        // reports none for this type.
                        boolean available = adCenter.isRewardedIndependAvailable(rewardedType.getType());
                        if (available) {
                            com.vt.lib.adcenter.AdCenterManager adCenter2 = AdCenterManager.getInstance();
                            adCenter2.showRewardedIndependAd(rewardedType.getType(), com.applovin.exoplayer2.a0_2.o);
                        }
                    }
                    return;

                }
                case 8: {
                    CallbackDialog dialog = (CallbackDialog)this.target;
                    int defaultFlag = CallbackDialog.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");

                    RadioSelectBinding binding = dialog.binding;
                    if (binding != null) {
                        RadioGroup radioGroup = binding.group;
                        if (radioGroup != null) {
                            int checkedId = radioGroup.getCheckedRadioButtonId();
                            // Maps the checked radio button id to a coordinate-system code; with
                            // no selection the id is -1 and matches no case.
                            switch (checkedId) {
                                case 2131362569: {
                                    convertedCoordinateSystem = "bd09";
                                    break;
                                }
                                case 2131362570: {
                                    convertedCoordinateSystem = "gcj02";
                                    break;
                                }
                                case 2131362571: {
                                    convertedCoordinateSystem = "gps84";
                                    break;
                                }
                            }

                            // An empty code, from no selection or an unlisted id, skips the
                            // callback.
                            if (!TextUtils.isEmpty(convertedCoordinateSystem)) {
                                CallbackDialog.Callback2 callback2 = dialog.callback;
                                if (callback2 != null) {
                                    callback2.onResult(convertedCoordinateSystem);
                                }
                            }
                        }
                    }

                    // Dismissed in every case, even when binding or the group is null.
                    dialog.dismiss();
                    return;
                }
                default:
                    BasePopupView popup = (WatchAdDialog)this.target;
                    int placeholder = WatchAdDialog.placeholder;
                    // Fallback for every other type code.
                    popup.dismiss();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without
        // wrapping.
        throw (T) thrown;
    }

}
