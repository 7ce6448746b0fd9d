/*
 * One callback object that serves several listener interfaces, with kind choosing which branch
 * runs and how the captured target and payload are read. invoke passes target, payload and its
 * argument to one of four static helpers. onSuccess copies a fetched place's coordinates into a
 * result object. onPurchasesResponse handles a purchase query for either the home or the splash
 * screen. execute either stores a request or logs dropped-event counts. A caller must supply a
 * kind, target and payload whose types match the casts in the method that will run, or a
 * ClassCastException follows.
 */
package callbacks;

import android.util.Log;

import com.applovin.exoplayer2.callbacks.b_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.PlacesHelper;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SplashActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.datatransport.scheduling.EventStore;
import app.listeners2.SplashCallback;
import billing.BaseBillingClient;
import billing.BillingClientImpl;
import billing.PurchasesResponseListener;
import billing.QueryParams;
import permission.BillingCallback;

import kotlin.jvm.internal.Intrinsics;

import transport.TaskRequest;

import v4.Guard;

import com.vt.lib.adcenter.AdCenterManager;

public final class TaskCallback implements p_2.a, Guard.Executable, OnSuccessListener, PurchasesResponseListener {
    /**
     * Picks the branch in invoke, onPurchasesResponse and execute; onSuccess ignores it.
     */
    public final int kind;
    /**
     * Its type depends on kind and on which method runs; each branch casts it to the type that
     * branch needs.
     */
    public final Object target;
    public final Object payload;


    public TaskCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 1, 2 and 3 each pick their own helper; every other kind takes the default helper.
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a.g0((b_2.a) this.target, (ak) this.payload, (b_2) listener);
                return;
            case 2:
                com.applovin.exoplayer2.a.a.o((b_2.a) this.target, (Exception) this.payload, (b_2) listener);
                return;
            case 3:
                com.applovin.exoplayer2.a.a.d0((b_2.a) this.target, (a_2) this.payload, (b_2) listener);
                return;
            default:
                com.applovin.exoplayer2.a.a.s((b_2.a) this.target, (com.applovin.exoplayer2.c.e_2) this.payload, (b_2) listener);
        }
    }

    @Override
    public void onSuccess(Object location) {
        // Here target must be the places helper whose listener gets the outcome, and payload the
        // result object to fill in.
        PlacesHelper placesHelper = ((PlacesHelper) this.target);
        LocationResult locationResult = (LocationResult) this.payload;
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) location;
        Objects.requireNonNull(placesHelper);
        // A place with no coordinates reports not-found and leaves the result untouched.
        if (fetchPlaceResponse.getPlace().getLatLng() == null) {
            placesHelper.listener.onNotFound();
            return;
        }
        LatLng latLng = fetchPlaceResponse.getPlace().getLatLng();
        // The result is changed in place and then passed to the listener.
        locationResult.latitude = latLng.latitude;
        locationResult.longitude = latLng.longitude;
        placesHelper.listener.onLocationFound(locationResult);
    }


    @Override
    public void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List list) {
        // Arrow cases do not fall through: kind 8 runs the splash branch, and any other kind runs
        // the home branch.
        switch (this.kind) {
            default -> {
                HomeActivity currentActivity = (HomeActivity) this.target;
                BaseBillingClient finalBillingClient = (BaseBillingClient) this.payload;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                Intrinsics.checkNotNullParameter(finalBillingClient, "$finalBillingClient");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
                Intrinsics.checkNotNullParameter(list, "list");
                // Response code 0 is the billing library's OK; any other code returns without
                // changing anything.
                if (billingResult.getResponseCode() == 0) {
                    // A non-empty purchase list sets the vip flag and type 0 in the VIP
                    // preferences, tells the ad manager, and stops here.
                    if (!list.isEmpty()) {
                        Log.e("Billing", "-------------------------------\n" + list);
                        currentActivity.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).putInt("type", 0).apply();
                        AdCenterManager.getInstance().setVip(true);
                        return;
                    }
                    // With an empty list, a second query for in-app products is sent, and the
                    // given callback handles its result.
                    QueryParams.Builder builder = new QueryParams.Builder();
                    builder.productType = "inapp";
                    QueryParams queryPurchasesParams = builder.build();
                    ((BillingClientImpl) finalBillingClient).queryPurchasesAsync(queryPurchasesParams.productType, new BillingCallback(currentActivity, 11));
                }
            }
            // Same flow as the default branch, but the follow-up in-app query reports to a splash
            // callback, and the billing client is not null-checked.
            case 8 -> {
                SplashActivity currentActivity = (SplashActivity) this.target;
                BaseBillingClient finalBillingClient = (BaseBillingClient) this.payload;
                Intrinsics.checkNotNullParameter(currentActivity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
                Intrinsics.checkNotNullParameter(list, "list");
                if (billingResult.getResponseCode() == 0) {
                    if (!list.isEmpty()) {
                        Log.e("Billing", "-------------------------------\n" + list);
                        currentActivity.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).putInt("type", 0).apply();
                        AdCenterManager.getInstance().setVip(true);
                        return;
                    }
                    QueryParams.Builder builder = new QueryParams.Builder();
                    builder.productType = "inapp";
                    QueryParams queryPurchasesParams = builder.build();
                    ((BillingClientImpl) finalBillingClient).queryPurchasesAsync(queryPurchasesParams.productType, new SplashCallback(currentActivity));
                }
            }
        }
    }

    @Override // Guard.Executable
    public Object execute() {
        // Kind 5 inserts the request through the store and returns what the insert returns; every
        // other kind logs drops and returns null.
        switch (this.kind) {
            case 5:
                EventStore eventStore = (EventStore) this.target;
                TaskRequest transportContext = (TaskRequest) this.payload;
                return eventStore.store.insert(transportContext);
            default:
                EventStore dropStore = (EventStore) this.target;
                Map map = (Map) this.payload;
                Objects.requireNonNull(dropStore);
                // Each entry's integer value is logged as a count of dropped events for its string
                // key, with the invalid-payload reason.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    dropStore.logger.logEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }
}
