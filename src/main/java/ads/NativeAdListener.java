/*
 * Handles load events for one NativeAdLoader. Success and failure set the loader's load state. On
 * failure the loader's second id is tried through loadBackupNativeAd; when there is no second id,
 * the loader's key, container and callback go to AdCenterManager.loadNextNativeAd.
 */
package ads;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.admob.NativeAdLoader;
import com.vt.lib.adcenter.utils.AdConstants;

import logging.AdLogger;
import app.report.RomUtils;

public final class NativeAdListener extends AdListener {
    public final NativeAdLoader nativeAdLoader;

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        RomUtils.getInstance();
        NativeAdLoader.nativeAdIdOneOf(this.nativeAdLoader);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeAdLoader.setLoadState(this.nativeAdLoader, AdConstants.NativeAdLoadState.FAILURE);
        // TextUtils.isEmpty is true for both null and "", so in either case there is no backup id
        // and the next ad source is used.
        if (!TextUtils.isEmpty(NativeAdLoader.getNativeAdIdTwo(this.nativeAdLoader))) {
            this.nativeAdLoader.loadBackupNativeAd();
        } else {
            AdCenterManager.getInstance().loadNextNativeAd(this.nativeAdLoader.getAdKey(), this.nativeAdLoader.getAdContainer(), this.nativeAdLoader.getAdCallback());
        }

        AdLogger.log("admob native adapter onAdFailedToLoad getMediationAdapterClassName = null , id=" + NativeAdLoader.nativeAdIdOneOf(this.nativeAdLoader) + ",error = " + loadAdError.toString());
        AdLogger.log("admob native onAdFailedToLoad isTimeOut=" + NativeAdLoader.isTimeOut(this.nativeAdLoader) + ",loadAdError=" + loadAdError.toString());
        // The load is marked finished only after the fallback has started; a pending timeout flag
        // is then consumed, so it applies to this one result.
        NativeAdLoader.markLoadFinished(this.nativeAdLoader);
        if (NativeAdLoader.isTimeOut(this.nativeAdLoader)) {
            NativeAdLoader.resetTimeOut(this.nativeAdLoader);
        } else {
            RomUtils.getInstance();
            NativeAdLoader.nativeAdIdOneOf(this.nativeAdLoader);
            String.valueOf(loadAdError.getCode());
        }

    }

    @Override
    public void onAdLoaded() {
        NativeAdLoader.setLoadState(this.nativeAdLoader, AdConstants.NativeAdLoadState.SUCCESS);
        RomUtils.getInstance();
        NativeAdLoader.nativeAdIdOneOf(this.nativeAdLoader);
    }

    public NativeAdListener(NativeAdLoader nativeAdLoader) {
        this.nativeAdLoader = nativeAdLoader;
    }
}
