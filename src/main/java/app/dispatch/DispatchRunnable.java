/*
 * Wraps many unrelated deferred actions in one Runnable: the constructor stores two untyped
 * objects and an integer, and run() uses the integer to pick a branch, casts the two objects to
 * the types that branch expects, and does its work. The branches post a delayed main-thread task,
 * forward to static helpers, complete a one-shot pending result, and guard a task with an error
 * handler. Others notify YouTube player listeners, redraw map markers, show a cached rewarded or
 * interstitial ad when a search result is tapped, update the teleport and route screens, and fill
 * upgrade-screen prices. The caller must pair the integer with objects of the types that branch
 * casts to, or run() fails with a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.activity.RewardedPrepareActivity;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobAdEntity;
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity;
import com.vt.lib.adcenter.entity.AdmobNormalInterstitialAdEntity;
import com.vt.lib.adcenter.entity.ApplovinInterstitialAdEntity;
import com.vt.lib.adcenter.entity.ApplovinRewardedAdEntity;
import com.vt.lib.adcenter.entity.FacebookAdEntity;

import ads.InterstitialAdManager4;
import ads.RewardedAdEarnedRewardListener;
import ads.RewardedAdEarnListener;
import ads.RewardedAdManager3;
import ads.RewardedInterstitialAdManager;
import app.animation.PlayerHolder;
import ads2.ApplovinRewardedAdManager;
import ads2.InterstitialAdManager;
import app.databinding.IntroBaseBinding;
import app.databinding.MapScreenBinding;
import app.lifecycle.Sentinel;
import app.lifecycle.ServiceInterruptionHolder;
import logging.AdLogger;
import app.provider.Deferred;
import app.provider.Result;
import app.route.listeners.RouteAddressListener;
import app.teleport.PathWay;
import util.ListUtils;
import app.util.LocationHelper;
import app.viewmodel.RewardedAdPreloader;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlacementType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import billing.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred tasks, selected by {@link #taskId}, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 10 each have a branch, and any other value falls
     * into the upgrade-price branch.
     */
    public final int taskId;
    /**
     * Meaning depends on taskId: the receiver or owning activity in most branches, but the event,
     * point or product list in branches 9, 10 and the upgrade branch.
     */
    public final Object first;
    /**
     * Second captured object, cast in run() to whatever type the chosen branch needs: a context,
     * result, point, state, listener or activity.
     */
    public final Object second;

    /**
     * The id comes last, after the two captured objects, so call sites read as (receiver,
     * argument, id).
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs the single branch chosen by taskId on the captured objects; nothing is returned, and
     * exceptions from casts or callees propagate except where a branch catches them.
     */
    @Override
    public final void run() {
        // The chain mixes == and != tests. Id 4 reaches the final else, which runs a guarded task.
        // Id 5 reaches the else of the i != 5 test (player listeners), id 8 the else of i != 8
        // (route), and id 10 the else of i != 10 (camera). Any id outside 0 to 10 ends in the
        // upgrade-price branch.
        int i = this.taskId;
        // Used only by id 9 as the size threshold in mode 1: the last path entry is dropped only
        // when the list holds more than one entry, so a lone start point survives.
        int i2 = 1;
        if (i == 0) {
            ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
            Context context = (Context) this.second;
            // The call's only effect is a NullPointerException when the captured initializer is
            // null, before any handler is made.
            profileInstallerInitializer.getClass();
            // On API 28 and later an asynchronous handler on the main looper is used, so its
            // messages are not held back by synchronization barriers; older releases get a plain
            // main-looper handler.
            Handler createAsync = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
            // Math.max(1000, 1) is 1000, so the delay is 5000 plus 0 to 999 ms: a random draw of
            // 412 gives a post after 5412 ms.
            createAsync.postDelayed(new j_2(context, 3), new Random().nextInt(Math.max(1000, 1)) + 5000);
        } else if (i == 1) {
            // Forwards both captured objects unchanged to a static method; this class adds only
            // the casts.
            g_2.a.b((g_2.a) this.first, (com.applovin.exoplayer2.c.e_2) this.second);
        } else if (i == 2) {
            // Same forwarding pattern, with the second object cast to a String.
            n_2.a.f((n_2.a) this.first, (String) this.second);
        } else if (i == 3) {
            ServiceInterruptionHolder serviceInterruptionHolder = (ServiceInterruptionHolder) this.first;
            Result result = (Result) this.second;
            // The holder accepts one result. Once value leaves the UNSET sentinel, a second call
            // with this id throws instead of overwriting.
            if (serviceInterruptionHolder.value != Sentinel.UNSET) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            Deferred.PendingResult pendingResult = null;
            // Taking the pending waiter, clearing the field and publishing the result happen
            // together under the holder's monitor, so code synchronized on the holder never sees
            // one change without the other.
            synchronized (serviceInterruptionHolder) {
                try {
                    Deferred.PendingResult pendingResult2 = serviceInterruptionHolder.pending;
                    serviceInterruptionHolder.pending = null;
                    serviceInterruptionHolder.value = result;
                    pendingResult = pendingResult2;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Completion runs after the synchronized block, so whatever complete() triggers does
            // not run while the holder's monitor is held.
            pendingResult.complete(result);
        } else if (i != 4) {
            if (i != 5) {
                if (i == 6) {
                    // Replaces the destination marker for a new point: the old marker is removed
                    // first, so the map shows at most one destination marker from this field.
                    MockLocationActivity mockLocationActivity = (MockLocationActivity) this.first;
                    final LatLng latLng = (LatLng) this.second;
                    int i6 = MockLocationActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(mockLocationActivity, "this$0");
                    Intrinsics.checkNotNullParameter(latLng, "$newLatLng");
                    Log.e("TIMER", "--------------------------UPDATED");
                    Marker marker = mockLocationActivity.stopMarker;
                    if (marker != null) {
                        marker.remove();
                    }
                    GoogleMap googleMap = mockLocationActivity.googleMap;
                    // With no map, the old marker is still removed and stopMarker becomes null;
                    // otherwise it holds the newly added marker with the destination title and
                    // icon.
                    mockLocationActivity.stopMarker = googleMap != null ? googleMap.addMarker(new MarkerOptions().title(mockLocationActivity.getString(R.string.destination)).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_cr))) : null;
                } else if (i == 7) {
                    // On a tapped search result, shows a rewarded-type ad if one is available;
                    // with none available the location is picked at once.
                    final SearchCityActivity searchCityActivity = (SearchCityActivity) this.first;
                    final LocationResult locationResult = (LocationResult) this.second;
                    int i7 = SearchCityActivity.defaultFrom;
                    searchCityActivity.getClass();
                    AdCenterManager adCenterManager = AdCenterManager.getInstance();
                    AdRewardedType adRewardedType = AdRewardedType.GROUP_A_SEARCH_CLICK_ITEM;
                    // When no ad is available for this reward type, control jumps to the final
                    // else and the result is picked directly.
                    if (adCenterManager.isRewardedAvailable(adRewardedType.getType())) {
                        AdCenterManager adCenterManager2 = AdCenterManager.getInstance();
                        String rewardType = adRewardedType.getType();
                        String placement = AdPlacementType.GROUP_A_SEARCH.getType();
                        AdLogger.log("centermanager showRewardedAdWithPlacementAndTypeCallback call: " + rewardType);
                        AdEntity adEntity = null;
                        // The entity is removed from the cache, not just read, so one cached ad is
                        // used for at most one show; a missing key leaves adEntity null.
                        if (adCenterManager2.rewardedAdCache.containsKey(rewardType)) {
                            AdLogger.log("rewareded cache, exist rewardType = " + rewardType);
                            adEntity = (AdEntity) adCenterManager2.rewardedAdCache.remove(rewardType);
                        }
                        if (adEntity == null) {
                            // No cached ad: continue without one and reload for next time.
                            searchCityActivity.pickLocation(locationResult);
                            AdLogger.log("centermanager retryRewardedAdLoad: " + rewardType);
                            adCenterManager2.resetRewardedAdLoad(rewardType);
                            adCenterManager2.loadRewardedAd(rewardType);
                        } else if (adEntity instanceof AdmobAdEntity) {
                            AdLogger.log("centermanager  showRewardedAdWithPlacementAndType  admob AdmobAdEntity");
                            RewardedAdManager3 rewardedAdManager = RewardedAdManager3.getInstance();
                            android.support.v4.media.b_2.j(android.support.v4.media.d_2.b("RewardedAdManager showRewardedAd, isShowingAd = "),
                                    rewardedAdManager.adShowing);
                            // Nothing is shown while another ad is showing. Otherwise rewardedAd
                            // is preferred, with its own listener, and pendingRewardedAd is the
                            // fallback with a different listener. When both are null the tap has
                            // no visible effect.
                            if (!rewardedAdManager.adShowing) {
                                AdLogger.log(android.support.v4.media.d_2.b("RewardedAdManager showRewardedAd, rewardedAd1 = ")
                                        .append(rewardedAdManager.rewardedAd).toString());
                                if (rewardedAdManager.rewardedAd != null) {
                                    AdCenterManager.getInstance();
                                    rewardedAdManager.rewardedAd.show(rewardedAdManager.activity, new RewardedAdEarnedRewardListener(rewardedAdManager));
                                } else {
                                    RewardedAd rewardedAd2 = rewardedAdManager.pendingRewardedAd;
                                    if (rewardedAd2 != null) {
                                        rewardedAd2.show(rewardedAdManager.activity, new RewardedAdEarnListener(rewardedAdManager));
                                    }
                                }
                            }
                        } else if (!(adEntity instanceof FacebookAdEntity)) {
                            if (adEntity instanceof AdmobInterstitialAdEntity) {
                                AdLogger.log("centermanager  showRewardedAdWithPlacementAndType  AdmobInterstitialAdEntity");
                                RewardedInterstitialAdManager rewardedInterstitialAdManager = RewardedInterstitialAdManager.getInstance();
                                android.support.v4.media.b_2.j(android.support.v4.media.d_2.b("RewardedInterstitialAd showRewardedAd isShowingAd = "),
                                        rewardedInterstitialAdManager.isShowing);
                                if (!rewardedInterstitialAdManager.isShowing) {
                                    if (rewardedInterstitialAdManager.rewardedInterstitialAd != null) {
                                        try {
                                            // With the prepare flag set, an intermediate activity
                                            // is started with argument 0 instead of showing the ad
                                            // directly. Any exception from either path is logged
                                            // and swallowed, so the tap never crashes here.
                                            if (AdCenterManager.getInstance().showRewardedPrepare) {
                                                RewardedPrepareActivity.start(rewardedInterstitialAdManager.activity, 0);
                                            } else {
                                                rewardedInterstitialAdManager.showRewardedAd();
                                            }
                                        } catch (Exception e) {
                                            AdLogger.log(android.support.v4.media.d_2.b("RewardedInterstitialAd  showRewardedAd  e =")
                                                    .append(e.getLocalizedMessage()).toString());
                                            e.printStackTrace();
                                        }
                                    } else {
                                        AdLogger.log("RewardedInterstitialAd  showRewardedAd  rewardedInterstitialAd is null");
                                    }
                                }
                            } else if (adEntity instanceof AdmobNormalInterstitialAdEntity) {
                                AdLogger.log("centermanager  showRewardedAdWithPlacementAndType  AdmobNormalInterstitialAdEntity");
                                InterstitialAdManager4 interstitialAdManager = InterstitialAdManager4.getInstance();
                                AdLogger.log(android.support.v4.media.d_2.b("InterstitialAd show, interstitialAd = ")
                                        .append(interstitialAdManager.interstitialAd).toString());
                                AdLogger.log("InterstitialAd show, mainActivity = " + interstitialAdManager.activity);
                                InterstitialAd interstitialAd = interstitialAdManager.interstitialAd;
                                // Showing needs both a loaded ad and an activity; if either is
                                // null, control reaches the failure log. The return ends run()
                                // after a successful show.
                                if (interstitialAd != null) {
                                    Activity mainActivity = interstitialAdManager.activity;
                                    if (mainActivity != null) {
                                        interstitialAd.show(mainActivity);
                                        AdLogger.log("admob interstitial show success");
                                        return;
                                    }
                                }
                                AdLogger.log("admob interstitial show failed");
                            } else if (adEntity instanceof ApplovinInterstitialAdEntity) {
                                AdLogger.log("centermanager  showRewardedAdWithPlacementAndType  ApplovinInterstitialAdEntity");
                                InterstitialAdManager applovinInterstitialAdManager = InterstitialAdManager.getInstance();
                                MaxInterstitialAd maxInterstitialAd = applovinInterstitialAdManager.interstitialAd;
                                // The outer check requires a ready ad. A non-empty placement, here
                                // the search group's placement string, is passed to showAd; an
                                // empty one uses the plain call.
                                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                    if (applovinInterstitialAdManager.interstitialAd.isReady()) {
                                        if (!TextUtils.isEmpty(placement)) {
                                            applovinInterstitialAdManager.interstitialAd.showAd(placement);
                                            AdLogger.log("applovin interstitial show placement = " + placement);
                                        } else {
                                            applovinInterstitialAdManager.interstitialAd.showAd();
                                            AdLogger.log("applovin interstitial show placement is null");
                                        }
                                    } else {
                                        AdLogger.log("applovin interstitial show is not ready");
                                    }
                                    // Logged after either inner outcome, including the not-ready
                                    // path, so it marks only that this branch finished.
                                    AdLogger.log("applovin interstitial show success finish");
                                } else {
                                    AdLogger.log("applovin interstitial show failed");
                                }
                            } else if (adEntity instanceof ApplovinRewardedAdEntity) {
                                AdLogger.log("centermanager  showRewardedAdWithPlacementAndType  ApplovinRewardedAdEntity");
                                ApplovinRewardedAdManager applovinRewardedAdManager = ApplovinRewardedAdManager.getInstance();
                                android.support.v4.media.c_2.h(android.support.v4.media.d_2.b("showRewardedAd, isShowingAd = "),
                                        applovinRewardedAdManager.isShowing, "RewardedAd");
                                // Shows only when no rewarded ad is already showing and the loaded
                                // ad is ready, with the same placement rule as the interstitial
                                // branch; otherwise it does nothing beyond logging.
                                if (!applovinRewardedAdManager.isShowing) {
                                    Log.i("RewardedAd",
                                            android.support.v4.media.d_2.b("showRewardedAd, rewardedAd = ").append(applovinRewardedAdManager.rewardedAd)
                                            .toString());
                                    MaxRewardedAd maxRewardedAd = applovinRewardedAdManager.rewardedAd;
                                    if (maxRewardedAd != null && maxRewardedAd.isReady()) {
                                        if (!TextUtils.isEmpty(placement)) {
                                            applovinRewardedAdManager.rewardedAd.showAd(placement);
                                            AdLogger.log("applovin interstitial show placement = " + placement);
                                        } else {
                                            applovinRewardedAdManager.rewardedAd.showAd();
                                            AdLogger.log("applovin interstitial show placement is null");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        searchCityActivity.pickLocation(locationResult);
                    }
                } else if (i != 8) {
                    // Passed to updatePlanSelection by both lifetime-product cases in the upgrade
                    // branch; it is declared here because that branch sits inside this else.
                    int i9 = 2;
                    if (i == 9) {
                        // Applies a chosen address to the teleport screen: a map marker is placed,
                        // then the path list is edited according to the screen's mode before the
                        // path views are refreshed.
                        LocationEvent locationEvent = (LocationEvent) this.first;
                        TeleportActivity teleportActivity = (TeleportActivity) this.second;
                        int i10 = TeleportActivity.requestCode;
                        Intrinsics.checkNotNullParameter(locationEvent, "$event");
                        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
                        // Built from the same coordinates as the marker, so the list entry and the
                        // marker describe one point.
                        PathWay pathWay = new PathWay(locationEvent.result.address, new LatLng(locationEvent.result.latitude, locationEvent.result.longitude));
                        LatLng latLng2 = new LatLng(locationEvent.result.latitude, locationEvent.result.longitude);
                        String address = locationEvent.result.address;
                        Intrinsics.checkNotNullExpressionValue(address, "event.locationResult.address");
                        teleportActivity.placeMarker(latLng2, address);
                        int i11 = teleportActivity.mode;
                        // Modes: 0 sets the start (first entry), 1 sets the destination (last
                        // entry), 2 appends a stop. Any other mode only moves the marker and
                        // refreshes.
                        if (i11 != 0) {
                            if (i11 != 1) {
                                if (i11 == 2) {
                                    // Mode 2 skips a point when the list already contains an equal
                                    // entry, so re-picking a stop does not duplicate it.
                                    if (!teleportActivity.pathWays.contains(pathWay)) {
                                        teleportActivity.pathWays.add(pathWay);
                                    }
                                    teleportActivity.refreshPathwayViews();
                                }
                            } else {
                                ((MapScreenBinding) teleportActivity.getBinding()).priceText.setText(locationEvent.result.address);
                                ((MapScreenBinding) teleportActivity.getBinding()).starIcon.setVisibility(0);
                                // Mode 1 example: [A, B] loses B and gains C to give [A, C], while
                                // [A] keeps A and becomes [A, C], so the start is never replaced
                                // here.
                                if (teleportActivity.pathWays.size() > i2) {
                                    ArrayList<PathWay> arrayList = teleportActivity.pathWays;
                                    arrayList.remove(ListUtils.lastIndex(arrayList));
                                }
                                teleportActivity.pathWays.add(pathWay);
                            }
                        } else {
                            ((MapScreenBinding) teleportActivity.getBinding()).distanceText.setText(locationEvent.result.address);
                            ((MapScreenBinding) teleportActivity.getBinding()).pinIcon.setVisibility(0);
                            // Mode 0 swaps the first entry in place: [A, C] with P becomes [P, C],
                            // and an empty list becomes [P].
                            if (!teleportActivity.pathWays.isEmpty()) {
                                teleportActivity.pathWays.remove(0);
                                teleportActivity.pathWays.add(0, pathWay);
                            } else {
                                teleportActivity.pathWays.add(pathWay);
                            }
                        }
                        // Runs for every mode, so mode 2 refreshes the path views twice in one
                        // call.
                        teleportActivity.refreshPathwayViews();
                    } else if (i != 10) {
                        // Fills the upgrade screen from queried product details. Only the two
                        // lifetime product ids are handled; they are stored in productMap under
                        // their id, the plan selection is updated, and a price label is set. Any
                        // other product is only logged.
                        List list = (List) this.first;
                        UpgradeActivity upgradeActivity = (UpgradeActivity) this.second;
                        int i12 = UpgradeActivity.NO_PLAN;
                        Intrinsics.checkNotNullParameter(list, "$productDetailsList");
                        Intrinsics.checkNotNullParameter(upgradeActivity, "this$0");
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ProductDetails productDetails = (ProductDetails) it.next();
                            Log.e("Billing", String.valueOf(productDetails));
                            String productId = productDetails.productId;
                            // Reset for each product, so a product with neither an offer-phase
                            // price nor a one-time price sets its label to an empty string.
                            String formattedPrice = "";
                            if (Intrinsics.areEqual(productId, upgradeActivity.discountLifetimeProductId)) {
                                upgradeActivity.productMap.put(upgradeActivity.discountLifetimeProductId, productDetails);
                                List list4 = productDetails.subscriptionOfferDetails;
                                ProductDetails.SubscriptionOfferDetails subscriptionOffer;
                                ProductDetails.PricingPhases offerPricing2;
                                ArrayList list3;
                                // The phase list of the first subscription offer; it is used only
                                // to compute the index of its last pricing phase.
                                if (list4 != null && (subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) list4.get(0)) != null && (offerPricing2 = subscriptionOffer.pricingPhases) != null) {
                                    list3 = offerPricing2.pricingPhaseList;
                                } else {
                                    list3 = null;
                                }
                                // Stored and selected whether or not a discount applies; only the
                                // price label below depends on discountLeft.
                                upgradeActivity.updatePlanSelection(i9);
                                if (upgradeActivity.discountLeft) {
                                    TextView textView = ((IntroBaseBinding) upgradeActivity.binding).footerLabel;
                                    List list5 = productDetails.subscriptionOfferDetails;
                                    ProductDetails.SubscriptionOfferDetails subscriptionOffer2;
                                    ProductDetails.PricingPhases offerPricing;
                                    ArrayList list6;
                                    ProductDetails.PricingPhase pricingPhase;
                                    // Reads the last pricing phase of the first subscription
                                    // offer. With phases [intro, regular] the index is 1, so the
                                    // regular price is shown. Without offer data the one-time
                                    // purchase price is used.
                                    if (list5 != null && (subscriptionOffer2 = (ProductDetails.SubscriptionOfferDetails) list5.get(0)) != null && (offerPricing = subscriptionOffer2.pricingPhases) != null
                                            && (list6 = offerPricing.pricingPhaseList) != null
                                            && (pricingPhase = (ProductDetails.PricingPhase) list6.get(list3 != null ? ListUtils.lastIndex(list3) : 0)) != null
                                            && pricingPhase.formattedPrice != null) {
                                        formattedPrice = pricingPhase.formattedPrice;
                                    } else {
                                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                                        String str = oneTimeOffer != null ? oneTimeOffer.formattedPrice : null;
                                        if (str != null) {
                                            formattedPrice = str;
                                        }
                                    }
                                    textView.setText(formattedPrice);
                                }
                            } else if (Intrinsics.areEqual(productId, upgradeActivity.lifetimeProductId)) {
                                upgradeActivity.productMap.put(upgradeActivity.lifetimeProductId, productDetails);
                                upgradeActivity.updatePlanSelection(i9);
                                List list7 = productDetails.subscriptionOfferDetails;
                                ProductDetails.SubscriptionOfferDetails subscriptionOffer3;
                                ProductDetails.PricingPhases offerPricing6;
                                ArrayList list8;
                                if (list7 != null && (subscriptionOffer3 = (ProductDetails.SubscriptionOfferDetails) list7.get(0)) != null && (offerPricing6 = subscriptionOffer3.pricingPhases) != null) {
                                    list8 = offerPricing6.pricingPhaseList;
                                } else {
                                    list8 = null;
                                }
                                // With a discount active, the action label shows the one-time
                                // price, and the continue skips the footer update below. Both
                                // lookups read the same one-time offer, so a missing price leaves
                                // the text empty.
                                if (upgradeActivity.discountLeft) {
                                    TextView textView2 = ((IntroBaseBinding) upgradeActivity.binding).actionLabel;
                                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer2 = productDetails.getOneTimePurchaseOfferDetails();
                                    String formattedPrice2 = oneTimeOffer2 != null ? oneTimeOffer2.formattedPrice : null;
                                    if (formattedPrice2 != null) {
                                        formattedPrice = formattedPrice2;
                                    } else {
                                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer3 = productDetails.getOneTimePurchaseOfferDetails();
                                        String str = oneTimeOffer3 != null ? oneTimeOffer3.formattedPrice : null;
                                        if (str != null) {
                                            formattedPrice = str;
                                        }
                                    }
                                    textView2.setText(formattedPrice);
                                    continue;
                                }
                                // Without a discount, the footer shows the lifetime product's
                                // price by the same rule as the discount product: last
                                // subscription phase first, then the one-time price.
                                TextView textView3 = ((IntroBaseBinding) upgradeActivity.binding).footerLabel;
                                List list9 = productDetails.subscriptionOfferDetails;
                                ProductDetails.SubscriptionOfferDetails subscriptionOffer4;
                                ProductDetails.PricingPhases offerPricing4;
                                ArrayList list10;
                                ProductDetails.PricingPhase pricingPhase2;
                                if (list9 != null && (subscriptionOffer4 = (ProductDetails.SubscriptionOfferDetails) list9.get(0)) != null && (offerPricing4 = subscriptionOffer4.pricingPhases) != null
                                        && (list10 = offerPricing4.pricingPhaseList) != null
                                        && (pricingPhase2 = (ProductDetails.PricingPhase) list10.get(list8 != null ? ListUtils.lastIndex(list8) : 0)) != null
                                        && pricingPhase2.formattedPrice != null) {
                                    formattedPrice = pricingPhase2.formattedPrice;
                                } else {
                                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer4 = productDetails.getOneTimePurchaseOfferDetails();
                                    String str2 = oneTimeOffer4 != null ? oneTimeOffer4.formattedPrice : null;
                                    if (str2 != null) {
                                        formattedPrice = str2;
                                    }
                                }
                                textView3.setText(formattedPrice);
                            }
                        }
                    } else {
                        // Centres the teleport map near a point. The camera target is 0.0055
                        // degrees of latitude north of it: 40.0 becomes 40.0055 with longitude
                        // unchanged.
                        LatLng latLng3 = (LatLng) this.first;
                        TeleportActivity teleportActivity2 = (TeleportActivity) this.second;
                        int i13 = TeleportActivity.requestCode;
                        Intrinsics.checkNotNullParameter(teleportActivity2, "this$0");
                        // A null point or a map not yet set leaves the camera alone.
                        if (latLng3 != null) {
                            GoogleMap googleMap2 = teleportActivity2.map;
                            if (googleMap2 != null) {
                                double d = latLng3.latitude;
                                LatLng latLng4 = new LatLng(d + 0.0055d, latLng3.longitude);
                                // At zoom 3 or less the camera also zooms to 15; at higher zoom
                                // only the position changes and the user's zoom is kept.
                                if (googleMap2.getCameraPosition().zoom <= 3.0f) {
                                    googleMap2.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng4, 15.0f));
                                } else {
                                    googleMap2.animateCamera(CameraUpdateFactory.newLatLng(latLng4));
                                }
                            }
                        }
                    }
                } else {
                    // Marks a tapped route point with the route title, then looks up its address
                    // asynchronously; the listener receives both the activity and the point.
                    RouteActivity routeActivity = (RouteActivity) this.first;
                    LatLng latLng5 = (LatLng) this.second;
                    int i14 = RouteActivity.zeroConst;
                    Intrinsics.checkNotNullParameter(routeActivity, "this$0");
                    Intrinsics.checkNotNullParameter(latLng5, "$latLng");
                    String string = routeActivity.getString(R.string.route);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.route)");
                    routeActivity.setCurrentMarker(latLng5, string);
                    // The shared helper is created, bound to this activity, only when absent; an
                    // existing instance is reused as is.
                    if (LocationHelper.Companion.getInstance() == null) {
                        LocationHelper.Companion.setInstance(new LocationHelper(routeActivity));
                    }
                    LocationHelper locationHelper = LocationHelper.Companion.getInstance();
                    Intrinsics.checkNotNull(locationHelper);
                    locationHelper.fetchAddress(latLng5.latitude, latLng5.longitude, new RouteAddressListener(routeActivity, latLng5));
                }
            } else {
                // Relays a player state change to every listener registered on the player, passing
                // the player's instance and the captured state.
                final PlayerHolder playerHolder = (PlayerHolder) this.first;
                final PlayerConstants.PlayerState playerConstants$PlayerState = (PlayerConstants.PlayerState) this.second;
                Intrinsics.checkNotNullParameter(playerHolder, "this$0");
                Intrinsics.checkNotNullParameter(playerConstants$PlayerState, "$playerState");
                Iterator<YouTubePlayerListener> it2 = playerHolder.player.getListeners().iterator();
                while (it2.hasNext()) {
                    it2.next().onStateChange(playerHolder.player.getInstance(), playerConstants$PlayerState);
                }
            }
        } else {
            // Runs the wrapped task. Any Exception goes to the listener, which is called through
            // the ErrorHandler type, so the second object must be of that type. Errors and other
            // non-Exception throwables still propagate.
            Runnable runnable = (Runnable) this.first;
            RewardedAdPreloader.ErrorListener errorListener = (RewardedAdPreloader.ErrorListener) this.second;
            try {
                runnable.run();
            } catch (Exception e) {
                ((RewardedAdPreloader.ErrorHandler) errorListener).onError(e);
            }
        }
    }
}
