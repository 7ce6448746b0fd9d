/*
 * Reacts to rewarded-ad events for the VIP unlock popup and reaches the owning
 * VIPFeatureController through the popup's listener. When an ad closes, the popup is dismissed and
 * unlock state is checked again. If the user is now unlocked, a one-button confirmation appears;
 * otherwise a short toast does. A failed load clears the popup's loading flag, shows a toast,
 * dismisses the popup and queues a follow-up task on the UI thread. A successful load counts only
 * if the ad type is actually available, and the pending flag lets it schedule its UI task only
 * once.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdEntity;

import app.datatransport.scheduling.CallbackAdapter;
import home.LifecycleObserver;

import tasks.TaskRunnable;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;

import com.lxj.xpopup.core.PopupInfo;

public final class RewardedAdListener implements AdCenterManager.RewardAdListener {
    public final RewardAdUnlockVIPPopup popup;
    /**
     * Never reset once set to true, so only the first available-ad load on this listener runs the
     * UI task.
     */
    public boolean pending;

    public RewardedAdListener(RewardAdUnlockVIPPopup rewardAdUnlockVIPPopup) {
        this.popup = rewardAdUnlockVIPPopup;
        pending = false;
    }

    @Override // com.vt.lib.adcenter.AdCenterManager.RewardAdListener
    public void onRewardedAdClosed() {
        System.out.println("onRewardedAdClosed");
        RewardAdUnlockVIPPopup.UnlockListener unlockListener = popup.listener;
        if (unlockListener != null) {
            // The listener must be a VipUnlockCallback for this cast to succeed.
            VIPFeatureController.VipUnlockCallback vipUnlockCallback = (VIPFeatureController.VipUnlockCallback) unlockListener;
            jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController vIPFeatureController = vipUnlockCallback.controller;
            // dismissPopup also clears the shared listener slot in AdCenterManager.
            vIPFeatureController.dismissPopup();
            // Preferences are read again, so this is true only if the VIP flag or free_time
            // changed during the ad.
            if (vipUnlockCallback.controller.isUnlocked()) {
                Context context = vIPFeatureController.activity;
                PopupInfo boolRef = new PopupInfo();
                // Unlike the unlock popup, this confirmation can be closed with back.
                boolRef.isDismissOnBackPressed = Boolean.TRUE;
                String string = context.getString(2131886630);
                String string2 = vIPFeatureController.activity.getString(2131886354);
                String string3 = vIPFeatureController.activity.getString(2131886648);
                CallbackAdapter callbackAdapter = new CallbackAdapter(vIPFeatureController, 12);
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(context);
                confirmPopupView.title = string;
                confirmPopupView.content = string2;
                confirmPopupView.hint = null;
                // The empty cancel text and isHideCancel together leave only the confirm button.
                confirmPopupView.cancelText = "";
                confirmPopupView.confirmText = string3;
                confirmPopupView.cancelListener = null;
                confirmPopupView.confirmListener = callbackAdapter;
                confirmPopupView.isHideCancel = true;
                confirmPopupView.popupInfo = boolRef;
                confirmPopupView.show();
                return;
            }
            // The ad closed without an unlock, so only a toast is shown.
            ToastUtils.showShort(2131886355);
        }
    }

    @Override // com.vt.lib.adcenter.AdCenterManager.RewardAdListener
    public void onRewardedAdFailedToLoad() {
        System.out.println("onRewardedAdFailedToLoad");
        // The flag is cleared first so the popup no longer counts as loading, even though it is
        // then dismissed.
        this.popup.loading = false;
        ToastUtils.showShort(2131886498);
        RewardAdUnlockVIPPopup.UnlockListener unlockListener = popup.listener;
        if (unlockListener != null) {
            jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController vIPFeatureController = ((VIPFeatureController.VipUnlockCallback) unlockListener).controller;
            vIPFeatureController.dismissPopup();
            vIPFeatureController.activity.runOnUiThread(new TaskRunnable(vIPFeatureController, 8));
        }
    }

    @Override // com.vt.lib.adcenter.AdCenterManager.RewardAdListener
    public void onRewardedAdLoaded(AdEntity adEntity) {
        System.out.println("onRewardedAdLoaded: " + adEntity.getType());
        this.popup.loading = false;
        // If the popup's activity is gone or finishing, the load is ignored after the flag reset.
        if (popup.getActivity() == null || popup.getActivity().isFinishing()) {
            return;
        }
        // A load event alone is not enough; the unlock-VIP ad type must report available, or else
        // the failure path runs.
        if (AdCenterManager.getInstance().isRewardedSpecificAvailable(AdRewardedType.UNLOCK_VIP_FEATURE.getType())) {
            if (this.pending) {
                return;
            }
            this.pending = true;
            popup.getActivity().runOnUiThread(LifecycleObserver.INSTANCE);
            return;
        }
        // Reuses the failure path: toast, dismissal and the follow-up UI task.
        onRewardedAdFailedToLoad();
    }
}
