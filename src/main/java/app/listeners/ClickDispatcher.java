package app.listeners;

import app.listeners.ViewHolder;

import analytics.Analytics;

import app.dialog.ActionDialog;
import app.dialog.SpeedPopupWindow;
import app.dialog2.HistoryAdapter;
import app.map.model.MockMessageModel;
import app.util.AppStateKt;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that selects its behavior by a discriminator integer.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * 0 to 6 pick a branch, and any other value runs the default branch. Owner and payload must
     * match the types that branch casts to, or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickDispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                MultiItemTypeAdapter adapter = (MultiItemTypeAdapter) owner;
                ViewHolder viewHolder = (ViewHolder) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // Without a registered listener, the click is ignored.
                if (adapter.mOnItemClickListener != null) {
                    // The listener gets the holder position minus adapter.getHeadersCount(). For example, holder
                    // position 3 with one header gives 2. A detached holder reports -1, so
                    // the result is then negative.
                    int position = viewHolder.getAdapterPosition() - adapter.getHeadersCount();
                    MultiItemTypeAdapter.OnItemClickListener listener = adapter.mOnItemClickListener;
                    Intrinsics.checkNotNull(listener);
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    listener.onItemClick(v, viewHolder, position);
                }
                return;
            }
            case 1: {
                HistoryAdapter.OnItemActionListener itemListener = (HistoryAdapter.OnItemActionListener) owner;
                MockMessageModel oldModel = (MockMessageModel) payload;
                Intrinsics.checkNotNullParameter(itemListener, "$this_run");
                Intrinsics.checkNotNullExpressionValue(oldModel, "model");
                itemListener.onItemClick(oldModel);
                return;
            }
            case 2: {
                MockLocationActivity activity = (MockLocationActivity) owner;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                int initMarker = MockLocationActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // The player is paused before the user leaves for system settings. The view may be
                // absent, hence the null check.
                YouTubePlayerView youTubePlayerView = activity.youTubePlayerView;
                if (youTubePlayerView != null) {
                    youTubePlayerView.getYouTubePlayerWhenReady(new MockLocationActivity.PausePlayerListenerA());
                }
                activity.startActivity(new Intent("android.settings.SETTINGS"));
                android.content.SharedPreferences sharedPreferences = activity.getSharedPreferences("usage", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Counts trips to system settings. The count starts at 0 when the key is absent,
                // so the first visit stores 1.
                edit.putInt("JumpForDevOpt", sharedPreferences.getInt("JumpForDevOpt", 0) + 1).apply();
                // The sheet is dismissed only after settings is launched and the counter written.
                bottomSheet.dismiss();
                return;
            }
            case 3: {
                // Owner is the dialog and payload the activity, the reverse of cases 2 and 4.
                DiscountActivity discountActivity = (DiscountActivity) payload;
                android.app.Dialog dialog = (android.app.Dialog) owner;
                int defaultIndex = DiscountActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(discountActivity, "this$0");
                // The dialog is dismissed before its activity finishes, so no window is left
                // attached to a finished activity.
                dialog.dismiss();
                discountActivity.finish();
                return;
            }
            case 4: {
                // Same flow as case 2, for the joystick screen.
                JoystickActivity activity = (JoystickActivity) owner;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                int initMarker = JoystickActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                YouTubePlayerView youTubePlayerView = activity.getVideoPlayer();
                if (youTubePlayerView != null) {
                    youTubePlayerView.getYouTubePlayerWhenReady(new JoystickActivity.VideoPausePlayerListener());
                }
                activity.startActivity(new Intent("android.settings.SETTINGS"));
                android.content.SharedPreferences sharedPreferences = activity.getSharedPreferences("usage", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("JumpForDevOpt", sharedPreferences.getInt("JumpForDevOpt", 0) + 1).apply();
                bottomSheet.dismiss();
                return;
            }
            case 5: {
                RouteActivity routeActivity = (RouteActivity) payload;
                android.app.Dialog dialog = (android.app.Dialog) owner;
                int zeroConst = RouteActivity.zeroConst;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(routeActivity, "this$0");
                dialog.dismiss();
                // A JSONException only skips the analytics event. Marking as rated and opening the
                // store page still run.
                try {
                    JSONObject params = new JSONObject().put("action", "RateStars").put("source", "FakeSucceeded");
                    Analytics.getInstance().logEvent("RateUs", params);
                } catch (JSONException ignored) {
                }
                // The rated flag is stored before the store page opens.
                AppStateKt.setRated(routeActivity);
                AppStateKt.openStorePage(routeActivity);
                return;
            }
            case 6: {
                UpgradeActivity upgradeActivity = (UpgradeActivity) payload;
                android.app.Dialog dialog = (android.app.Dialog) owner;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(upgradeActivity, "this$0");
                dialog.dismiss();
                String localClassName = upgradeActivity.getLocalClassName();
                // A null class name becomes "" so the lower-casing below cannot throw.
                if (localClassName == null) {
                    localClassName = "";
                }
                // Locale.ROOT keeps the result the same on every device locale, for example
                // Turkish dotless i.
                String lowerCase = localClassName.toLowerCase(java.util.Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(lowerCase, "upgrade", false)) {
                    // The billing client's connection is ended and the field cleared before the activity
                    // finishes.
                    billing.BillingClientImpl billingClient = upgradeActivity.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    upgradeActivity.billingClient = null;
                    upgradeActivity.finish();
                } else {
                    dialog.dismiss();
                    upgradeActivity.showVipDialog();
                }
                return;
            }
            // Owner must be a Context and payload a SpeedPopupWindow. The dialog is shown before
            // the popup is dismissed.
            default: {
                Context context = (Context) owner;
                SpeedPopupWindow speedPopupWindow = (SpeedPopupWindow) payload;
                int defaultFlag = SpeedPopupWindow.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(speedPopupWindow, "this$0");
                new ActionDialog(context).show();
                speedPopupWindow.dismiss();
            }
        }
    }
}
