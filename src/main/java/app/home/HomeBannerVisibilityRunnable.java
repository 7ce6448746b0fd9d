/*
 * Runs one of three home-screen updates picked by caseIndex. Case 0 forwards to the activity's
 * hideVipViews. Case 1 highlights the third slot and returns the first, second and fourth slots to
 * their normal view. Any other value returns only the first slot to normal. Each slot pairs a
 * highlight view with a normal view, and the visibility branches always set the two views to
 * opposite states.
 */
package app.home;

import com.fentefen.common.base.BaseActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import app.databinding.DrawerMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerVisibilityRunnable implements Runnable {

    // Selects which visibility update this runnable performs.
    public final int caseIndex;
    /**
     * Activity whose binding or methods are used on each run; it is set once in the constructor.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                HomeActivity activity = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The work of hiding lives in HomeActivity; this branch only forwards the call and
                // touches no views itself.
                activity.hideVipViews();
                return;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps each hidden view's space,
            // so the row of slots does not shift when the highlight moves.
            case 1: {
                BaseActivity activity = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdHighlightView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdNormalView.setVisibility(4);
                return;
            }
            // Any caseIndex other than 0 or 1, including negative values, ends up here. It leaves
            // the second, third and fourth slots as they were.
            default: {
                BaseActivity activity = homeActivity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstNormalView.setVisibility(0);
                return;
            }
        }
    }

    public HomeBannerVisibilityRunnable(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
