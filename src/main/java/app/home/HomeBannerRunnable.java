/*
 * Applies one of two fixed visibility changes to the home screen's main layout, where each
 * numbered slot pairs a highlight view with a normal view. The caseIndex given at construction
 * picks the change: 0 returns only the second slot to its normal view, and any other value returns
 * the second, third and fourth slots to normal and highlights the first.
 */
package app.home;

import com.fentefen.common.base.BaseActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import app.databinding.DrawerMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerRunnable implements Runnable {

    // Selects which visibility update this runnable performs.
    public final int caseIndex;
    /**
     * Activity whose binding is read again on every run; it is fixed at construction and never
     * replaced.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                BaseActivity activity = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                // Kotlin null check on the captured activity; a null activity throws a
                // NullPointerException here before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondNormalView.setVisibility(0);
                return;
            }
            // Values 4 and 0 are View.INVISIBLE and View.VISIBLE, so hidden views keep their
            // layout space. The net result is that the first slot is the only one highlighted.
            default: {
                BaseActivity activity = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstHighlightView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstNormalView.setVisibility(4);
                return;
            }
        }
    }

    public HomeBannerRunnable(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
