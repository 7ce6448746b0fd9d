/*
 * Routes a view click to one of several screen actions, chosen by the integer kind given at
 * construction, with target holding the object that the action works on. Kind 0 closes the
 * rewarded-ad prepare screen early: it stops its countdown and reports the close to the ad manager
 * picked by the screen's rewardType. Kinds 2 to 6 handle back, close, settings and permission
 * clicks on app screens, and kind 7 sends the user from a rate dialog to the app's store page.
 * Kind 8 unlocks a VIP feature, and every other kind dismisses a watch-ad dialog.
 */
package ad.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.vt.lib.adcenter.activity.RewardedPrepareActivity;

import com.lxj.xpopup.core.PopupInfo;

import logging.AdLogger;

import kotlin.Unit;

import app.ads.AdCallback;

import app.listeners2.LocationPermissionCallback;

import kotlin.jvm.internal.Intrinsics;

import compat.ActivityBase;

import dialogs.RateDialog;

import ads.IndependentRewardedInterstitialManager;
import ads.RewardedInterstitialAdManager;
import ads.RewardedInterstitialAdManager2;
import ads.RewardedInterstitialAdManager3;
import ads.RewardedInterstitialLoader;
import ads.RewardedInterstitialManager;
import ads.RewardedInterstitialAdHelper;
import ads.RewardedInterstitialManagerPrimary;
import ads.RewardedInterstitialManagerSecondary;
import ads.RewardedInterstitialManager2;
import ads.RewardedInterstitialStandardManager;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.AlmostThereActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MapModeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MoreActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController.VipUnlockCallback;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.RewardAdUnlockVIPPopup;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.WatchAdDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one button, and the pair of target and kind is fixed for its lifetime.
 * Target must be an instance of the type that the kind's branch casts to, or onClick throws
 * ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value not matched by a case falls to the default branch,
     * which treats target as a WatchAdDialog.
     */
    public final int kind;
    /**
     * Typed Object so that one listener class can serve activities, dialogs and popups alike; each
     * branch casts it to its own type.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RewardedPrepareActivity rewardedPrepareActivity = (RewardedPrepareActivity) target;
                CountDownTimer countDownTimer = rewardedPrepareActivity.countDownTimer;
                // Cancelling stops the countdown before its onFinish can show the ad after the
                // user has already cancelled. Nulling the field lets later null checks see that no
                // countdown is running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    rewardedPrepareActivity.countDownTimer = null;
                }
                // The screen is finished outside the try, so it closes even if notifying the ad
                // manager throws.
                rewardedPrepareActivity.finish();
                try {
                    AdLogger.log("RewardedPrepareActivity  cancel click");
                    // Tell the callback of the selected ad type that the ad was closed
                    int rewardType = rewardedPrepareActivity.rewardType;
                    // rewardType uses the same mapping as RewardedCountdownTimer.onFinish: values
                    // 1 to 10 each pick one manager singleton, and any other value, such as 0,
                    // picks RewardedInterstitialAdManager. Each listener is null-checked, so a
                    // manager without one is skipped silently.
                    if (rewardType == 1) {
                        IndependentRewardedInterstitialManager manager = IndependentRewardedInterstitialManager.getInstance();
                        AdLogger.log("RewardedInterstitialIndependAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            // The value passed back is the manager's own stored type, not the
                            // screen's rewardType.
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 2) {
                        RewardedInterstitialStandardManager manager = RewardedInterstitialStandardManager.getInstance();
                        AdLogger.log("RewardedInterstitialStandardAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 3) {
                        RewardedInterstitialAdManager2 manager = RewardedInterstitialAdManager2.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 4) {
                        RewardedInterstitialAdManager3 manager = RewardedInterstitialAdManager3.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        // This manager and RewardedInterstitialLoader keep their listener in a
                        // field named callback rather than listener.
                        AdCallback callback = manager.callback;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 5) {
                        RewardedInterstitialAdHelper manager = RewardedInterstitialAdHelper.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 6) {
                        RewardedInterstitialManager2 manager = RewardedInterstitialManager2.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 7) {
                        RewardedInterstitialManagerSecondary manager = RewardedInterstitialManagerSecondary.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardType);
                        }
                    } else if (rewardType == 8) {
                        RewardedInterstitialManager manager = RewardedInterstitialManager.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 9) {
                        RewardedInterstitialLoader manager = RewardedInterstitialLoader.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.callback;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    } else if (rewardType == 10) {
                        RewardedInterstitialManagerPrimary manager = RewardedInterstitialManagerPrimary.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardType);
                        }
                    } else {
                        RewardedInterstitialAdManager manager = RewardedInterstitialAdManager.getInstance();
                        AdLogger.log("RewardedInterstitialAd onAdClosed");
                        AdCallback callback = manager.listener;
                        if (callback != null) {
                            callback.onAdClosed(manager.rewardedType);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from a manager is printed and swallowed, so the click never
                    // crashes after the screen has closed.
                    e.printStackTrace();
                }
                return;
            case 2:
                AlmostThereActivity almostThereActivity = (AlmostThereActivity) target;
                int flags = AlmostThereActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(almostThereActivity, "this$0");
                almostThereActivity.reportEvent("ClickGoToDeveloperOptions");
                // Below API 30 the location permissions are checked before settings are opened.
                // checkPermission returning non-zero means the permission is not granted.
                if (Build.VERSION.SDK_INT < 30) {
                    ArrayList missing = new ArrayList();
                    String[] permissions = almostThereActivity.getLocationPermissions();
                    ArrayList results = new ArrayList(permissions.length);
                    for (String permission : permissions) {
                        if (ActivityBase.checkPermission(almostThereActivity, permission) != 0) {
                            missing.add(permission);
                        }
                        results.add(Unit.INSTANCE);
                    }
                    // Ask for missing permissions before opening the developer options
                    if (missing.size() != 0) {
                        ArrayList stillMissing = new ArrayList();
                        String[] permissionsToCheck = almostThereActivity.getLocationPermissions();
                        ArrayList checkResults = new ArrayList(permissionsToCheck.length);
                        for (String permission : permissionsToCheck) {
                            if (ActivityBase.checkPermission(almostThereActivity, permission) != 0) {
                                stillMissing.add(permission);
                            }
                            checkResults.add(Unit.INSTANCE);
                        }
                        // If the second check finds everything granted, the click ends without
                        // opening the settings screen.
                        if (stillMissing.size() == 0) {
                            return;
                        }
                        // Request code 1001 identifies this request to the activity's permission
                        // result handler. The click ends here, so the settings screen only opens
                        // on a later tap once permissions are held.
                        almostThereActivity.requestPermissions((String[]) stillMissing.toArray(new String[stillMissing.size()]), 1001);
                        return;
                    }
                }
                // Reached on API 30 and above, or when every location permission is already held.
                Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                try {
                    almostThereActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // If starting the developer settings screen throws, for example because no
                    // activity handles that action, the general settings screen is opened instead.
                    almostThereActivity.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
            case 3:
                MapModeActivity mapModeActivity = (MapModeActivity) target;
                int mapMode = MapModeActivity.DEFAULT_MAP_MODE;
                Intrinsics.checkNotNullParameter(mapModeActivity, "this$0");
                // The back control on this screen behaves like the system back button.
                mapModeActivity.onBackPressed();
                return;
            case 4:
                MoreActivity moreActivity = (MoreActivity) target;
                int moreOption = MoreActivity.DEFAULT_MORE_OPTION;
                Intrinsics.checkNotNullParameter(moreActivity, "this$0");
                moreActivity.onBackPressed();
                return;
            case 5:
                SearchCityActivity searchCityActivity = (SearchCityActivity) target;
                int from = SearchCityActivity.defaultFrom;
                // Calls finish directly rather than onBackPressed, so any back handling the
                // activity overrides is skipped here.
                searchCityActivity.finish();
                return;
            case 6:
                SettingActivity settingActivity = (SettingActivity) target;
                int settingItem = SettingActivity.DEFAULT_SETTING_ITEM;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // When location permission is already held, the click opens the app's settings
                // page instead of asking for permission.
                if (settingActivity.hasLocationPermission()) {
                    settingActivity.openAppSettings(settingActivity);
                    return;
                }
                // A new PopupInfo starting at false is made on every click, so no value carries over
                // from an earlier popup.
                PopupInfo popupOption = new PopupInfo();
                // Back press cannot dismiss the popup, so it stays up until it is closed some
                // other way.
                popupOption.isDismissOnBackPressed = Boolean.FALSE;
                // LocationPermissionCallback receives the popup's result for this activity, and
                // the message text comes from a string resource.
                FloatingPermissionPop floatingPermissionPop = new FloatingPermissionPop(settingActivity, settingActivity.getString(2131886198), new LocationPermissionCallback(settingActivity));
                floatingPermissionPop.popupInfo = popupOption;
                floatingPermissionPop.show();
                return;
            case 7:
                RateDialog rateDialog = (RateDialog) target;
                int dialogStyle = RateDialog.DEFAULT_STYLE;
                Context context = rateDialog.getContext();
                String packageName = rateDialog.getContext().getPackageName();
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                // Prefer an activity of this app, then the Play Store app, then any viewer of the store page
                Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentActivities(viewIntent, 0).iterator();
                // The loop only ends by returning: each of its three paths starts an activity and
                // then dismisses the dialog.
                while (true) {
                    if (!iterator.hasNext()) {
                        // No activity of this app matched, so the same intent is queried again,
                        // this time for the Play Store package.
                        Iterator<ResolveInfo> storeIterator = context.getPackageManager().queryIntentActivities(viewIntent, 0).iterator();
                        while (storeIterator.hasNext()) {
                            if (storeIterator.next().activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                                Intent storeIntent = new Intent("android.intent.action.VIEW");
                                storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                storeIntent.setPackage("com.android.vending");
                                context.startActivity(storeIntent);
                                rateDialog.dismiss();
                                return;
                            }
                        }
                        // With neither found, an implicit view intent lets the system pick any app
                        // that can open the store URL.
                        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        webIntent.setFlags(268435456);
                        context.startActivity(webIntent);
                        rateDialog.dismiss();
                        return;
                    } else {
                        ResolveInfo info = iterator.next();
                        // A match means this app itself declares a handler for its own store URL,
                        // so that activity is launched explicitly by component.
                        if (info.activityInfo.applicationInfo.packageName.equals(packageName)) {
                            ActivityInfo activityInfo = info.activityInfo;
                            ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                            viewIntent.setFlags(270532608);
                            viewIntent.setComponent(componentName);
                            context.startActivity(viewIntent);
                            rateDialog.dismiss();
                            return;
                        }
                    }
                }
            case 8:
                ((VipUnlockCallback) ((RewardAdUnlockVIPPopup) target).listener).controller.unlock();
                return;
            default:
                WatchAdDialog watchAdDialog = (WatchAdDialog) target;
                int placeholder = WatchAdDialog.placeholder;
                // Reached for every kind without its own case, and it only closes the dialog.
                watchAdDialog.dismiss();
                return;
        }
    }
}
