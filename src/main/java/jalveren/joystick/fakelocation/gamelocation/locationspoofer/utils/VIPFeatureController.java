package jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils;

import android.app.Activity;

import com.fentefen.common.ContextHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.vt.lib.adcenter.AdCenterManager;

import logging.AdLogger;
import com.lxj.xpopup.core.PopupInfo;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdRewardedType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.RewardAdUnlockVIPPopup;

import java.util.ArrayList;

/**
 * Gates VIP features: unlocked while the VIP flag is set or free time remains, otherwise offered
 * through a rewarded-ad popup.
 */
public final class VIPFeatureController {
    public Activity activity;
    public UnlockCallback unlockCallback;
    public RewardAdUnlockVIPPopup popup = null;
    public String tag = "vip_feature_controller";
    public VipUnlockCallback listener = new VipUnlockCallback(this);

    static {
        // Builds a country list that is never stored
        new ArrayList<String>() {
            {
                add("US");
                add("GB");
                add("FR");
            }
        };
    }

    /**
     * Missing keys read as false and 0, so a fresh install is locked; any positive "free_time"
     * counts as unlocked.
     */
    public final boolean isUnlocked() {
        if (ContextHolder.Companion.getContext().getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
            return true;
        }
        return ContextHolder.Companion.getContext().getSharedPreferences("user_data", 0).getInt("free_time", 0) > 0;
    }

    /**
     * Loads nothing while free time remains or an unlock-VIP ad is already available, so repeated
     * calls do not start duplicate loads.
     */
    public final void requestRewardedAd() {
        if (ContextHolder.Companion.getContext().getSharedPreferences("user_data", 0).getInt("free_time", 0) > 0 || AdCenterManager.getInstance().isRewardedSpecificAvailable(AdRewardedType.UNLOCK_VIP_FEATURE.getType())) {
            return;
        }
        AdCenterManager.getInstance().selectRewardedSpecificList(AdRewardedType.UNLOCK_VIP_FEATURE.getType());
        AdCenterManager.getInstance().loadRewardedSpecificAd(AdRewardedType.UNLOCK_VIP_FEATURE.getType());
    }

    public final void dismissPopup() {
        try {
            BasePopupView rewardAdUnlockVIPPopup = this.popup;
            if (rewardAdUnlockVIPPopup != null) {
                // The global rewarded-ad listener is cleared whenever a popup exists, even if the
                // popup itself cannot be dismissed.
                AdCenterManager.getInstance().rewardAdListener = null;
                // Dismissal is skipped when the popup's activity is gone or finishing; the
                // reference is dropped either way.
                if (rewardAdUnlockVIPPopup.getActivity() != null && !rewardAdUnlockVIPPopup.getActivity().isFinishing()) {
                    rewardAdUnlockVIPPopup.dismiss();
                }
                this.popup = null;
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    /**
     * Zeroing free time locks the feature again, and the next ad is requested right away.
     */
    public final void resetFreeTime() {
        ContextHolder.Companion.getContext().getSharedPreferences("user_data", 0).edit().putInt("free_time", 0).apply();
        requestRewardedAd();
    }

    /**
     * Returns false after calling onUnlocked synchronously when already unlocked, and true when a
     * popup was shown. Activity, callback and tag are stored first, so they always reflect the
     * latest call.
     */
    public final boolean showUnlockPopup(Activity activity, String str, UnlockCallback unlockCallback) {
        this.activity = activity;
        this.unlockCallback = unlockCallback;
        this.tag = str;
        if (isUnlocked()) {
            unlockCallback.onUnlocked();
            return false;
        }
        // Any earlier popup is dismissed so only one is tracked at a time.
        dismissPopup();
        RewardAdUnlockVIPPopup rewardAdUnlockVIPPopup = new RewardAdUnlockVIPPopup(activity, this.listener);
        this.popup = rewardAdUnlockVIPPopup;
        PopupInfo boolRef = new PopupInfo();
        boolRef.isDismissOnBackPressed = Boolean.FALSE;
        rewardAdUnlockVIPPopup.popupInfo = boolRef;
        rewardAdUnlockVIPPopup.show();
        return true;
    }

    public interface UnlockCallback {
        void onUnlocked();
    }

    /** Listener handed to the unlock popup; keeps a reference back to its controller. */
    public static final class VipUnlockCallback implements RewardAdUnlockVIPPopup.UnlockListener {
        public final VIPFeatureController controller;

        VipUnlockCallback(VIPFeatureController controller) {
            this.controller = controller;
        }
    }
}
