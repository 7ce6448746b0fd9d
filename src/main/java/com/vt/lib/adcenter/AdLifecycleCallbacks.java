/*
 * Writes AdCenterManager's shared currentActivity field from lifecycle events: set on create and
 * on resume, cleared on destroy, with the other callbacks left empty.
 */
package com.vt.lib.adcenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps AdCenterManager's current activity, the one every ad loads and shows in.
 */
public final class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AdCenterManager manager;

    public AdLifecycleCallbacks(AdCenterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        manager.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Needed besides onActivityCreated so that going back to an earlier activity makes it
        // current again.
        manager.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only a match: if A opens B and then A is destroyed, B stays current.
        if (manager.currentActivity == activity) {
            manager.currentActivity = null;
        }
    }
}
