/*
 * A process-wide singleton whose ad configuration and ad state sit in public fields that other
 * classes read and set directly. Calls depend on order. initAdConfig must parse the config before
 * any select* can fill a rewarded group's queue. A placement loads only once nativeAdLists holds
 * its loaders; this class only reads that map. For a rewarded group the order is select*, then
 * load*, then a check of is*Available, then show*. isVip is checked at each of these steps.
 */
package com.vt.lib.adcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader;
import com.vt.lib.adcenter.admob.NativeAdLoader;
import com.vt.lib.adcenter.applovin.ApplovinNativeAdLoader;
import com.vt.lib.adcenter.base.BaseAdLoader;
import com.vt.lib.adcenter.entity.AdEntity;
import com.vt.lib.adcenter.entity.AdmobInterstitialAdEntity;
import com.vt.lib.adcenter.entity.AppOpenNativeData;
import com.vt.lib.adcenter.enumeration.PlatformType;
import com.vt.lib.adcenter.facebook.FacebookNativeAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AppOpenAdsManager;
import ads.BannerAdData;
import ads.BannerLoader;
import ads.IndependentRewardedInterstitialManager;
import ads.InterstitialAdManager2;
import ads.RewardedInterstitialAdManager;
import ads.RewardedInterstitialAdManager3;
import ads2.ApplovinBannerAd;
import ads2.ApplovinInterstitialOpenAd;
import ads2.ApplovinMrecAd;
import ads2.BannerLoadTask;
import ads2.MrecLoadTask;
import app.ads.AdCallback;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.AdPlaceType;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad.manager.AdManager;
import logging.AdLogger;
import views.NativeAdView;

/**
 * The ad hub. initAdConfig reads adcenter.json: the app-open waterfall ("interstitial"), the
 * native and banner placements ("native", each with the units it tries in order) and, per
 * rewarded type, the units of its rewarded waterfall ("rewarded"). Each rewarded group of the
 * app (default, solid, independ, specific, ...) keeps its own queue and cache: select*List fills
 * the queue from the config, load*Ad starts the next unit, the unit's manager reports back
 * (loaded: the ad waits in the cache; failed: loadNext* tries the next unit), and is*Available
 * tells whether one waits. A VIP user gets no ads at all.
 */
public final class AdCenterManager {
    /**
     * Created lazily by getInstance; every caller shares this one manager and its public state.
     */
    private static AdCenterManager instance;

    public Application application;
    /** The activity on screen, kept by AdLifecycleCallbacks; ads load and show in it. */
    public Activity currentActivity;

    /**
     * True for a VIP user. select, loadNext, available, the show methods and both waterfalls stop
     * on it, and setVip(true) empties every group.
     */
    public boolean isVip;
    public boolean isSplashShown;
    public boolean isHotIn;
    public boolean isHotInAdShown;
    public boolean isHotInAdShowed;
    public boolean isInMain;
    public boolean isOpenAdShowing;
    public boolean adShowing;
    public boolean needResumeAdShow;
    public boolean isAppOpenNativeShowing;
    public boolean isLoadingNative;
    public boolean isNativeReloadEnabled;
    public boolean isPrepareActivityEnabled;
    public boolean isShowInterAppOpen;
    public boolean isInterstitialEnabled = true;
    public boolean showAppOpenLabel = true;
    public boolean showRewardedPrepare;
    public boolean usePrepareActivity;

    public int interstitialIndex;
    /**
     * Position in mInterstitialList of the app-open unit last tried. loadNextInterstitialAd
     * increments it before reading it, so it must hold one less than the unit to try next.
     */
    public int currentInterstitialIndex;
    /** Style of the app-open native page: 3 banner, 7 video, else default. */
    public int defaultNativeCount;
    /** Seconds RewardedPrepareActivity counts down before its ad. */
    public int defaultNativeType;

    public AppOpenAdsManager.AppOpenCallback appOpenListener;
    public AppOpenNativeData appOpenNativeData;
    public NativeAd appOpenNativeAd;
    public NativeAd interstitialNativeAdSpecific;
    public NativeAd interstitialNativeAdSpone;
    public NativeAd interstitialNativeAdSptwo;
    public NativeAd interstitialNativeAdSpthree;
    public NativeAd interstitialNativeAdSpfour;
    public NativeAd interstitialNativeAdStandard;

    /** App-open waterfall: units of type openads, admob, applovin or openads_native. */
    public List<AdEntity> mInterstitialList = new ArrayList<>();
    /** Native and banner placements from the config; AdManager builds nativeAdLists from them. */
    public List<AdEntity> nativeAdEntities = new ArrayList<>();
    /** Per placement key, its loaders in waterfall order. */
    public HashMap<String, List<Object>> nativeAdLists = new HashMap<>();
    /**
     * Per placement key, the index of the next loader to try. loadNativeAdWithCallback resets it
     * to 0 and loadNextNativeAd advances it.
     */
    private final HashMap<String, Integer> nativeAdIndex = new HashMap<>();

    public RewardAdListener rewardAdListener;
    /** The city pick that waits for the search rewarded ad. */
    public Object searchCityListener;

    /**
     * Rewarded units per rewarded type, parsed by initAdConfig. select copies one type's list into
     * a group's queue and leaves this list intact.
     */
    private final HashMap<String, List<AdEntity>> rewardedUnits = new HashMap<>();
    /**
     * These two public maps are the caches of the default and solid groups, passed by reference
     * below, so they show exactly what those groups hold.
     */
    public HashMap<String, AdEntity> rewardedAdCache = new HashMap<>();
    public HashMap<String, AdEntity> rewardedSolidCache = new HashMap<>();

    /**
     * Default and solid both load through RewardedInterstitialAdManager; loadNextRewardedAd tells
     * them apart by the group that manager last reported to.
     */
    private final RewardedGroup rewarded = new RewardedGroup("default", rewardedAdCache, this::startDefaultUnit);
    private final RewardedGroup solid = new RewardedGroup("solid", rewardedSolidCache, this::startDefaultUnit);
    private final RewardedGroup independ = new RewardedGroup("independ", new HashMap<>(), this::startIndependUnit);
    private final RewardedGroup specific = new RewardedGroup("specific", new HashMap<>(), this::startSpecificUnit);
    /**
     * Groups built with a null starter cannot load. loadNext treats them as having no units left,
     * and since they do not tell the listener, nothing hears of it.
     */
    private final RewardedGroup standard = new RewardedGroup("standard", new HashMap<>(), null);
    private final RewardedGroup spone = new RewardedGroup("spone", new HashMap<>(), null);
    private final RewardedGroup sptwo = new RewardedGroup("sptwo", new HashMap<>(), null);
    private final RewardedGroup spthree = new RewardedGroup("spthree", new HashMap<>(), null);
    private final RewardedGroup spfour = new RewardedGroup("spfour", new HashMap<>(), null);
    private final RewardedGroup spfive = new RewardedGroup("spfive", new HashMap<>(), null);
    private final RewardedGroup spsix = new RewardedGroup("spsix", new HashMap<>(), null);

    private AdCenterManager() {
        // Only the unlock-VIP popup listens for load results.
        specific.tellsListener = true;
    }

    /**
     * Synchronized so two threads calling at once cannot create two managers; the fields
     * themselves are not guarded.
     */
    public static synchronized AdCenterManager getInstance() {
        if (instance == null) {
            instance = new AdCenterManager();
        }
        return instance;
    }

    /** Shows the native ad an app-open native unit delivered, on its own full-screen page. */
    public static void onAppOpenNativeLoaded(AdCenterManager manager, NativeAd nativeAd) {
        // The ad is stored before the checks, so it is kept even when it is not shown now.
        manager.appOpenNativeAd = nativeAd;
        Activity activity = manager.currentActivity;
        // No page for a VIP user, once the main screen is up, while another opening ad is showing,
        // or with no activity to start from.
        if (manager.isVip || manager.isInMain || manager.isOpenAdShowing || activity == null) {
            AdLogger.log("centermanager appopen native loaded, not shown");
            return;
        }
        // The flag is set before the page starts, so a second app-open native ad arriving
        // meanwhile is turned away by the check above. On a hot start the ad also counts as that
        // start's ad.
        manager.setOpenAdShowing(true);
        manager.isAppOpenNativeShowing = true;
        if (manager.isHotIn) {
            manager.setHotInAdShown(true);
        }
        // The page is named by a class string, so renaming that activity breaks this start without
        // a compile error.
        activity.startActivity(new Intent().setClassName(activity, "com.vt.lib.adcenter.activity.AppOpenNativeActivity"));
    }

    // ---- configuration ----

    public void initAdConfig(String json) {
        // A new process-lifecycle observer is added on every call, before the empty check, so
        // calling this twice registers two.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AdCenterManager$4(this));
        // Old config is cleared first. An empty json then leaves no units, and a parse error
        // leaves only what was read before it.
        mInterstitialList.clear();
        nativeAdEntities.clear();
        rewardedUnits.clear();
        if (TextUtils.isEmpty(json)) {
            AdLogger.log("centermanager initAdConfig no config");
            return;
        }
        try {
            JSONObject config = new JSONObject(json);
            // optJSONArray gives null for a missing key, and readUnits turns that into an empty
            // list.
            mInterstitialList.addAll(readUnits(config.optJSONArray("interstitial")));
            JSONArray natives = config.optJSONArray("native");
            for (int i = 0; natives != null && i < natives.length(); i++) {
                JSONObject placement = natives.getJSONObject(i);
                // A placement's own type, adId and placement are read like a unit's, then its
                // height, its style and its nested units.
                AdEntity entity = readUnit(placement, new AdEntity());
                entity.setHeight(placement.optInt("height"));
                entity.setStyleType(placement.optInt("styleType"));
                entity.getList().addAll(readUnits(placement.optJSONArray("list")));
                nativeAdEntities.add(entity);
            }
            JSONObject rewardedConfig = config.optJSONObject("rewarded");
            // names() is null for an empty object. Each key is a rewarded type that select* can
            // later pick.
            JSONArray types = rewardedConfig != null ? rewardedConfig.names() : null;
            for (int i = 0; types != null && i < types.length(); i++) {
                String type = types.getString(i);
                List<AdEntity> units = new ArrayList<>();
                // getJSONArray throws when a type's value is not an array, which ends the whole
                // parse at that type.
                JSONArray array = rewardedConfig.getJSONArray(type);
                for (int j = 0; j < array.length(); j++) {
                    // A rewarded unit is an AdMob rewarded interstitial.
                    AdEntity unit = readUnit(array.getJSONObject(j), new AdmobInterstitialAdEntity());
                    // The type is stamped on each unit so that, once loaded, the group caches the
                    // ad under this key, which is where is*Available looks.
                    unit.setRewardedType(type);
                    units.add(unit);
                }
                rewardedUnits.put(type, units);
            }
        } catch (JSONException e) {
            AdLogger.log("centermanager initAdConfig error " + e.getMessage());
        }
        AdLogger.log("centermanager initAdConfig interstitial=" + mInterstitialList.size()
                + ", native=" + nativeAdEntities.size() + ", rewarded=" + rewardedUnits.keySet());
    }

    private static List<AdEntity> readUnits(JSONArray array) throws JSONException {
        List<AdEntity> units = new ArrayList<>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            units.add(readUnit(array.getJSONObject(i), new AdEntity()));
        }
        return units;
    }

    private static AdEntity readUnit(JSONObject object, AdEntity entity) {
        // Without a type key the entity keeps the type it was created with. A missing adId or
        // placement becomes an empty string through optString.
        if (object.has("type")) {
            entity.setType(object.optString("type"));
        }
        entity.setAdId(object.optString("adId"));
        entity.setPlacement(object.optString("placement"));
        return entity;
    }

    public int dpToPx(int dp) {
        // Rounds to the nearest pixel. For example, 16 dp at density 2.625 gives 42.0, plus 0.5,
        // truncated to 42; at density 3.0 it gives 48.
        return (int) (dp * application.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getThemeColor() {
        return application.getResources().getColor(R.color.ad_theme_color);
    }

    // ---- state switches ----

    /** VIP users get no ads: whatever waits in the caches is dropped. */
    public void setVip(boolean vip) {
        AdLogger.log("centermanager setVip " + vip);
        isVip = vip;
        if (vip) {
            // The cache and queue of all eleven groups are emptied. setVip(false) restores
            // nothing, so each group needs select* and load* again.
            for (RewardedGroup group : allGroups()) {
                group.cache.clear();
                group.queue.clear();
            }
        }
    }

    public void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public void setOpenAdShowing(boolean showing) {
        isOpenAdShowing = showing;
    }

    public void setInMain(boolean inMain) {
        isInMain = inMain;
    }

    public void setHotIn(boolean hotIn) {
        isHotIn = hotIn;
    }

    public void setHotInAdShown(boolean shown) {
        isHotInAdShown = shown;
    }

    public void setHotInAdShowed(boolean showed) {
        isHotInAdShowed = showed;
    }

    public void setNeedResumeAdShow(boolean need) {
        needResumeAdShow = need;
    }

    // ---- app-open waterfall ----

    /**
     * Moves the app-open waterfall on to its next unit; with none left the waiting screen is told
     * that no ad comes.
     */
    public void loadNextInterstitialAd(boolean showWhenLoaded) {
        // Incremented before it is read. From index 0 this call tries unit 1; with two units, a
        // call from index 1 reaches 2 and ends the wait.
        currentInterstitialIndex++;
        if (isVip || currentInterstitialIndex >= mInterstitialList.size()) {
            AdLogger.log("centermanager openadmulti no more units");
            // With no unit left, or for a VIP user, the wait ends through onOpenAdClose.
            onOpenAdClose(showWhenLoaded);
            return;
        }
        AdEntity entity = mInterstitialList.get(currentInterstitialIndex);
        String type = entity.getType();
        AdLogger.log("centermanager openadmulti next type=" + type + ", id=" + entity.getAdId());
        // Each manager is handed the shared app-open listener and an id list holding only this
        // unit. It therefore loads just this one unit, and the waterfall order stays here.
        if (PlatformType.OPENADS.value.equals(type)) {
            AppOpenAdsManager manager = AppOpenAdsManager.getInstance();
            manager.application = application;
            manager.currentActivity = currentActivity;
            manager.closeListener = appOpenListener;
            manager.isCanShowAd = true;
            manager.idList.clear();
            manager.idList.add(entity.getAdId());
            manager.fetchAd(showWhenLoaded);
        } else if (PlatformType.ADMOB.value.equals(type) && isInterstitialEnabled) {
            InterstitialAdManager2 manager = InterstitialAdManager2.getInstance();
            manager.app = application;
            manager.showCallback = appOpenListener;
            manager.idList.clear();
            manager.idList.add(entity.getAdId());
            manager.preload(currentActivity, showWhenLoaded);
        } else if (PlatformType.APPLOVIN.value.equals(type) && isInterstitialEnabled) {
            ApplovinInterstitialOpenAd manager = ApplovinInterstitialOpenAd.getInstance();
            manager.loadActivity = currentActivity;
            manager.closeListener = appOpenListener;
            manager.showWhenLoaded = showWhenLoaded;
            manager.placement = entity.getPlacement();
            manager.allAdIds.clear();
            manager.allAdIds.add(entity.getAdId());
            // remainingIds is refilled from allAdIds so the manager starts with this unit still to
            // try.
            manager.remainingIds.clear();
            manager.remainingIds.addAll(manager.allAdIds);
            manager.loadInterstitialAd();
        } else if (PlatformType.OPENADS_NATIVE.value.equals(type)) {
            // A native app-open unit gets a fresh loader on each attempt.
            new AppopenNativeAdLoader(entity.getAdId()).fetchNativeAd(new AppopenNativeAdCallback(this));
        } else {
            // Unknown types are skipped by recursing, one call per skipped unit; the size check
            // above ends the recursion.
            loadNextInterstitialAd(showWhenLoaded);
        }
    }

    /**
     * Running out of a unit's ids counts as a failed unit, and the waterfall moves on.
     */
    public void onOpenAdIdsExhausted(boolean showWhenLoaded) {
        loadNextInterstitialAd(showWhenLoaded);
    }

    /** Ends the app-open wait without an ad. */
    public void onOpenAdClose(boolean closed) {
        AdLogger.log("centermanager onOpenAdClose " + closed);
        setOpenAdShowing(false);
        // The listener is called with false whatever the argument was; the argument is only
        // logged.
        if (appOpenListener != null) {
            appOpenListener.onHotStartAd(false);
        }
    }

    /** An app-open ad has been closed. */
    public void notifyAppOpenFinished() {
        AdLogger.log("centermanager notifyAppOpenFinished");
        // Clears these two flags but not isOpenAdShowing, which onOpenAdClose and setOpenAdShowing
        // handle.
        adShowing = false;
        isAppOpenNativeShowing = false;
    }

    // ---- native and banner placements ----

    public void loadNativeAdWithCallback(String key, LinearLayout container, NativeAdCallback callback) {
        // Each request starts the placement's waterfall again from its first loader.
        nativeAdIndex.put(key, 0);
        loadNextNativeAd(key, container, callback);
    }

    /**
     * showAd, showBanner and loadBanner all do exactly what loadNativeAdWithCallback does.
     */
    public void showAd(String key, LinearLayout container, NativeAdCallback callback) {
        loadNativeAdWithCallback(key, container, callback);
    }

    public void showBanner(String key, LinearLayout container, NativeAdCallback callback) {
        loadNativeAdWithCallback(key, container, callback);
    }

    public void loadBanner(String key, LinearLayout container, NativeAdCallback callback) {
        loadNativeAdWithCallback(key, container, callback);
    }

    /**
     * Starts the placement's next loader; each loader comes back here when it fails. Once all
     * have failed, the callback hears onAdFailed. Without a container (a preload) nothing is
     * asked of the next loader.
     */
    public void loadNextNativeAd(String key, LinearLayout container, NativeAdCallback callback) {
        List<Object> loaders = nativeAdLists.get(key);
        Integer index = nativeAdIndex.get(key);
        int next = index == null ? 0 : index;
        // The waterfall ends for a VIP user, an unknown key, loaders all tried, or no container.
        // Only the case with both a callback and a container reports onAdFailed.
        if (isVip || loaders == null || next >= loaders.size() || container == null) {
            AdLogger.log("centermanager native " + key + " no ad");
            if (callback != null && container != null) {
                callback.onAdFailed(container);
            }
            return;
        }
        // The index advances before the loader starts, so a failing loader that calls back here
        // gets the following one. With three loaders the calls use 0, 1 and 2, and the fourth
        // reports failure.
        nativeAdIndex.put(key, next + 1);
        Object loader = loaders.get(next);
        Activity activity = currentActivity;
        AdLogger.log("centermanager native " + key + " loader " + next + " = " + loader.getClass().getSimpleName());
        // A BaseAdLoader is told its key, container and callback, so it can report its own result.
        if (loader instanceof BaseAdLoader) {
            BaseAdLoader baseAdLoader = (BaseAdLoader) loader;
            baseAdLoader.setAdType(key);
            baseAdLoader.setAdContainer(container);
            baseAdLoader.setAdCallback(callback);
        }
        if (loader instanceof NativeAdLoader) {
            NativeAdLoader nativeAdLoader = (NativeAdLoader) loader;
            // AdMob native results come back through this listener, which places the ad in the
            // loader's container.
            nativeAdLoader.setNativeAdListener(nativeAd -> showNativeAd(nativeAdLoader, nativeAd));
            nativeAdLoader.fetchNativeAd();
        } else if (loader instanceof ApplovinNativeAdLoader) {
            ((ApplovinNativeAdLoader) loader).initNativeAd(activity);
        } else if (loader instanceof FacebookNativeAdLoader) {
            ((FacebookNativeAdLoader) loader).loadNativeAd();
        } else if (loader instanceof BannerAdData) {
            BannerAdData banner = (BannerAdData) loader;
            banner.activity = activity;
            banner.container = container;
            banner.callback = callback;
            // Banner loaders run at once on the calling thread; the banner data also keeps the
            // activity, container and callback.
            new BannerLoader(banner, activity, container).run();
        } else if (loader instanceof ApplovinBannerAd) {
            ApplovinBannerAd banner = (ApplovinBannerAd) loader;
            banner.container = container;
            banner.adCallback = callback;
            new BannerLoadTask(banner, activity, container).run();
        } else if (loader instanceof ApplovinMrecAd) {
            ApplovinMrecAd mrec = (ApplovinMrecAd) loader;
            mrec.container = container;
            mrec.adCallback = callback;
            new MrecLoadTask(mrec, activity, container).run();
        } else {
            // A loader of an unknown class is skipped by trying the next one.
            loadNextNativeAd(key, container, callback);
        }
    }

    private void showNativeAd(NativeAdLoader loader, NativeAd nativeAd) {
        LinearLayout container = loader.getAdContainer();
        // A loader whose container is gone drops the ad.
        if (container == null) {
            return;
        }
        NativeAdView adView = new NativeAdView(container.getContext());
        adView.setNativeAd(nativeAd);
        // A positive configured height is used as the layout height; otherwise the view wraps its
        // content.
        int height = loader.getAdHeight() > 0 ? loader.getAdHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Any earlier ad in the container is replaced.
        container.removeAllViews();
        container.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (AdPlaceType.SPLASH.getType().equals(loader.getAdKey())) {
            // The splash's native ad is its opening ad (SplashNativeAdListener marks it showing). It has
            // no close of its own, so once the splash has shown it for the splash's time it ends the
            // wait as a full-screen ad's close does, unless another screen has come over the splash.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Checked when the delay ends: the wait is closed only if an opening ad is still
                // marked showing and the activity on screen is still the one that holds the
                // container.
                if (isOpenAdShowing && currentActivity == container.getContext()) onOpenAdClose(true);
            }, AdManager.SingletonHolder.instance.getSplashDuration());
        }
    }

    // ---- rewarded groups ----

    private List<RewardedGroup> allGroups() {
        // A fresh list in a fixed order on each call; setVip is its only caller.
        List<RewardedGroup> groups = new ArrayList<>();
        groups.add(rewarded);
        groups.add(solid);
        groups.add(independ);
        groups.add(specific);
        groups.add(standard);
        groups.add(spone);
        groups.add(sptwo);
        groups.add(spthree);
        groups.add(spfour);
        groups.add(spfive);
        groups.add(spsix);
        return groups;
    }

    private void select(RewardedGroup group, String type) {
        // The queue is rebuilt from the config each time, so select restarts a group's waterfall
        // at its first unit. An unknown type, or a VIP user, leaves it empty.
        group.queue.clear();
        List<AdEntity> units = rewardedUnits.get(type);
        if (units != null && !isVip) {
            group.queue.addAll(units);
        }
        AdLogger.log("centermanager select " + group.name + " list " + type + " size=" + group.queue.size());
    }

    /**
     * Hands the group's next unit to its manager. With none left, the load has failed.
     */
    private void loadNext(RewardedGroup group, String type) {
        if (isVip) {
            return;
        }
        // An empty queue or a group without a starter counts as a failed load, and only a group
        // with tellsListener reports it.
        if (group.queue.isEmpty() || group.starter == null) {
            AdLogger.log("centermanager " + group.name + " rewarded " + type + " no more units");
            group.queue.clear();
            if (group.tellsListener && rewardAdListener != null) {
                rewardAdListener.onRewardedAdFailedToLoad();
            }
            return;
        }
        // Units leave from the head, so the config's order is the order tried. A tried unit is not
        // tried again until the next select.
        AdEntity unit = group.queue.remove(0);
        AdLogger.log("centermanager " + group.name + " rewarded " + type + " load " + unit.getAdId());
        // Only AdMob units are started; any other type is skipped by trying the next unit.
        if (PlatformType.ADMOB.value.equals(unit.getType())) {
            // The group itself is passed as the manager's callback, so the manager's results land
            // in RewardedGroup.
            group.starter.start(unit, type, group);
        } else {
            loadNext(group, type);
        }
    }

    private boolean available(RewardedGroup group, String type) {
        // An ad is available when one waits in the group's cache under this type; showing it
        // removes it.
        return !isVip && group.cache.containsKey(type);
    }

    private void startDefaultUnit(AdEntity unit, String type, AdCallback callback) {
        RewardedInterstitialAdManager manager = RewardedInterstitialAdManager.getInstance();
        manager.context = application;
        manager.activity = currentActivity;
        manager.rewardedType = type;
        manager.listener = callback;
        // Both of the manager's id lists hold only this unit, so which unit comes next is decided
        // by the group's queue.
        manager.idList.clear();
        manager.idList.add(unit.getAdId());
        manager.preloadIdList.clear();
        manager.preloadIdList.addAll(manager.idList);
        manager.isLoading = true;
        manager.loadAd();
    }

    private void startIndependUnit(AdEntity unit, String type, AdCallback callback) {
        IndependentRewardedInterstitialManager manager = IndependentRewardedInterstitialManager.getInstance();
        manager.context = application;
        manager.activity = currentActivity;
        manager.rewardedType = type;
        manager.listener = callback;
        manager.adIds.clear();
        manager.adIds.add(unit.getAdId());
        manager.pendingAdIds.clear();
        manager.pendingAdIds.addAll(manager.adIds);
        manager.loading = true;
        manager.loadAd();
    }

    private void startSpecificUnit(AdEntity unit, String type, AdCallback callback) {
        RewardedInterstitialAdManager3 manager = RewardedInterstitialAdManager3.getInstance();
        manager.context = application;
        manager.activity = currentActivity;
        manager.rewardedType = type;
        manager.callback = callback;
        manager.rewardIdList.clear();
        manager.rewardIdList.add(unit.getAdId());
        manager.adIdList.clear();
        manager.adIdList.addAll(manager.rewardIdList);
        manager.isLoading = true;
        manager.loadAd();
    }

    // default group (search pick, teleport stop)

    public void selectRewardedList(String type) {
        select(rewarded, type);
    }

    public void initRewardedAd(String type) {
        select(rewarded, type);
    }

    public void resetRewardedAdLoad(String type) {
        rewarded.cache.remove(type);
        select(rewarded, type);
    }

    public void loadRewardedAd(String type) {
        loadNext(rewarded, type);
    }

    /** RewardedInterstitialAdManager hands on here for both groups it loads: default and solid. */
    public void loadNextRewardedAd(String type) {
        // startDefaultUnit stores the group as the manager's listener, so whichever of default and
        // solid started the manager last gets its next unit.
        loadNext(RewardedInterstitialAdManager.getInstance().listener == solid ? solid : rewarded, type);
    }

    /**
     * Unlike loadNextRewardedAd, this always continues the default group, even when solid started
     * the manager.
     */
    public void onRewardedIdsExhausted(String type) {
        loadNext(rewarded, type);
    }

    public void onBackupIdsExhausted(String type) {
        loadNext(rewarded, type);
    }

    public boolean isRewardedAvailable(String type) {
        return available(rewarded, type);
    }

    public boolean isRewardedAdReady(String type) {
        return available(rewarded, type);
    }

    public void showRewardedAd(String type, RewardedShowCallback callback) {
        // The ad is taken out of the cache before it is shown, so it is shown at most once. When
        // none waits, nothing shows and the callback is never called.
        if (rewarded.cache.remove(type) == null || isVip) {
            return;
        }
        // Kept until the group's onAdClosed, which calls it once and clears it.
        rewarded.showCallback = callback;
        RewardedInterstitialAdManager.getInstance().showRewardedAd();
    }

    // solid group (main functions; Home shows it from RewardedInterstitialAdManager)

    public void selectRewardedSolidList(String type) {
        select(solid, type);
    }

    public void loadRewardedSolidAd(String type) {
        loadNext(solid, type);
    }

    public void loadNextRewardedSolidAd(String type) {
        loadNext(solid, type);
    }

    public boolean isRewardedSolidAvailable(String type) {
        return available(solid, type);
    }

    // independ group (stopping a service)

    public void prepareRewardedIndependAd(String type) {
        select(independ, type);
    }

    /**
     * initRewarded and registerRewarded do the same as prepareRewardedIndependAd.
     */
    public void initRewarded(String type) {
        select(independ, type);
    }

    public void registerRewarded(String type) {
        select(independ, type);
    }

    public void loadRewardedIndependAd(String type) {
        loadNext(independ, type);
    }

    public void loadRewarded(String type) {
        loadNext(independ, type);
    }

    public void loadNextRewardedIndependAd(String type) {
        loadNext(independ, type);
    }

    public boolean isRewardedIndependAvailable(String type) {
        return available(independ, type);
    }

    public boolean isRewardedLoaded(String type) {
        return available(independ, type);
    }

    public boolean isRewardedReady(String type) {
        return available(independ, type);
    }

    public void showRewardedIndependAd(String type, RewardedShowCallback callback) {
        // Same rule as showRewardedAd: the ad leaves the cache first, and no callback runs when
        // nothing waits.
        if (independ.cache.remove(type) == null || isVip) {
            return;
        }
        independ.showCallback = callback;
        IndependentRewardedInterstitialManager.getInstance().showAd();
    }

    public void showRewarded(String type, RewardedShowCallback callback) {
        showRewardedIndependAd(type, callback);
    }

    // specific group (unlocking a VIP feature)

    public void selectRewardedSpecificList(String type) {
        select(specific, type);
    }

    public void loadRewardedSpecificAd(String type) {
        loadNext(specific, type);
    }

    public void loadNextRewardedSpecificAd(String type) {
        loadNext(specific, type);
    }

    public boolean isRewardedSpecificAvailable(String type) {
        return available(specific, type);
    }

    // the other groups

    public void selectRewardedStandardList(String type) {
        select(standard, type);
    }

    public void loadRewardedStandardAd(String type) {
        loadNext(standard, type);
    }

    public void loadNextRewardedStandardAd(String type) {
        loadNext(standard, type);
    }

    public void selectRewardedSponeList(String type) {
        select(spone, type);
    }

    public void loadRewardedSponeAd(String type) {
        loadNext(spone, type);
    }

    public void loadNextRewardedSponeAd(String type) {
        loadNext(spone, type);
    }

    public void selectRewardedSptwoList(String type) {
        select(sptwo, type);
    }

    public void loadRewardedSptwoAd(String type) {
        loadNext(sptwo, type);
    }

    public void loadNextRewardedSptwoAd(String type) {
        loadNext(sptwo, type);
    }

    public void selectRewardedSpthreeList(String type) {
        select(spthree, type);
    }

    public void loadRewardedSpthreeAd(String type) {
        loadNext(spthree, type);
    }

    public void loadNextRewardedSpthreeAd(String type) {
        loadNext(spthree, type);
    }

    public void selectRewardedSpfourList(String type) {
        select(spfour, type);
    }

    public void loadRewardedSpfourAd(String type) {
        loadNext(spfour, type);
    }

    public void loadNextRewardedSpfourAd(String type) {
        loadNext(spfour, type);
    }

    /**
     * spfive and spsix have no select method, so their queue stays empty. With a null starter,
     * their load ends at once.
     */
    public void loadNextRewardedSpfiveAd(String type) {
        loadNext(spfive, type);
    }

    public void loadNextRewardedSpsixAd(String type) {
        loadNext(spsix, type);
    }

    /** Starts loading one unit of a group with its manager. */
    interface UnitStarter {
        void start(AdEntity unit, String type, AdCallback callback);
    }

    /**
     * One rewarded group: the units still to try, the loaded ads by rewarded type, and the
     * callback its managers report to. In the specific group an earned reward grants the free
     * time VIPFeatureController.isUnlocked reads.
     */
    final class RewardedGroup implements AdCallback {
        /**
         * Used in log lines only.
         */
        final String name;
        final HashMap<String, AdEntity> cache;
        /**
         * Null for groups that cannot load.
         */
        final UnitStarter starter;
        /**
         * Units still to try for the current type. A successful load empties it, as do running out
         * of units and setVip(true).
         */
        final List<AdEntity> queue = new ArrayList<>();
        /**
         * When true, load results and closes reach rewardAdListener.
         */
        boolean tellsListener;
        RewardedShowCallback showCallback;

        RewardedGroup(String name, HashMap<String, AdEntity> cache, UnitStarter starter) {
            this.name = name;
            this.cache = cache;
            this.starter = starter;
        }

        @Override
        public void onAdLoaded(AdEntity adEntity) {
            AdLogger.log("centermanager " + name + " rewarded loaded " + adEntity.getRewardedType());
            // A success ends the waterfall and drops the untried units. This happens even for a
            // VIP user, whose ad is then not cached.
            queue.clear();
            if (isVip) {
                return;
            }
            // One ad per type: a second load of the same type replaces the first.
            cache.put(adEntity.getRewardedType(), adEntity);
            if (tellsListener && rewardAdListener != null) {
                rewardAdListener.onRewardedAdLoaded(adEntity);
            }
        }

        @Override
        public void onEarnedReward(String rewardedType) {
            AdLogger.log("centermanager " + name + " rewarded reward event " + rewardedType);
            // Only the specific group writes free_time = 1 to the user_data preferences; the other
            // groups' rewards are only logged.
            if (this == specific) {
                application.getSharedPreferences("user_data", 0).edit().putInt("free_time", 1).apply();
            }
        }

        @Override
        public void onAdLoadFailed() {
            AdLogger.log("centermanager " + name + " rewarded load failed");
        }

        @Override
        public void onAdClosed(String rewardedType) {
            AdLogger.log("centermanager " + name + " rewarded closed " + rewardedType);
            RewardedShowCallback callback = showCallback;
            // Cleared before the call, so a callback that starts the next show and sets a new
            // callback does not have it wiped afterwards.
            showCallback = null;
            if (callback != null) {
                callback.onClosed();
            }
            if (tellsListener && rewardAdListener != null) {
                rewardAdListener.onRewardedAdClosed();
            }
        }

        @Override
        public void onAdShown() {
            AdLogger.log("centermanager " + name + " rewarded shown");
        }

        @Override
        public void onAdClicked() {
            AdLogger.log("centermanager " + name + " rewarded clicked");
        }

        @Override
        public void onAdClosed() {
            // A close without a type is passed on with a null type; only the log line reads it.
            onAdClosed(null);
        }
    }

    /** Told how a native or banner request for a container ended. */
    public interface NativeAdCallback {
        void onAdLoaded(LinearLayout container);

        void onAdFailed(LinearLayout container);
    }

    /** Told how the unlock-VIP rewarded load ended, and when that ad closes. */
    public interface RewardAdListener {
        void onRewardedAdLoaded(AdEntity adEntity);

        void onRewardedAdFailedToLoad();

        void onRewardedAdClosed();
    }

    /** Told when a rewarded ad shown by showRewarded* has closed. */
    public interface RewardedShowCallback {
        void onClosed();
    }
}
