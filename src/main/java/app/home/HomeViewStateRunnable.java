/*
 * Applies one of three fixed visibility states, chosen by caseIndex, to the highlight and normal
 * view pairs of the home main layout. Case 0 highlights the fourth slot and returns the other
 * three to normal. Case 1 returns only the third slot to normal. Any other value returns all four
 * to normal. Within each pair that a branch touches, the two views are set to opposite values: 0
 * is View.VISIBLE and 4 is View.INVISIBLE.
 */
package app.home;

import com.fentefen.common.base.BaseActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import app.databinding.DrawerMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewStateRunnable implements Runnable {

    // Selects which visibility update this runnable performs.
    public final int caseIndex;
    /**
     * Activity whose binding is read again for every view change; it is set once in the
     * constructor.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                BaseActivity activity = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                // Kotlin null check; a null activity throws here before any visibility changes.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthHighlightView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthNormalView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstNormalView.setVisibility(0);
                return;
            }
            // Touches only the third pair and leaves the others as they were, so the final screen
            // depends on what earlier runs set.
            case 1: {
                BaseActivity activity = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdNormalView.setVisibility(0);
                return;
            }
            // Leaves no slot highlighted. Any caseIndex other than 0 or 1 lands here.
            default: {
                BaseActivity activity = homeActivity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.fourthNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.secondNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.firstNormalView.setVisibility(0);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdHighlightView.setVisibility(4);
                ((DrawerMainBinding) activity.getBinding()).mainLayout.thirdNormalView.setVisibility(0);
                return;
            }
        }
    }

    public HomeViewStateRunnable(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
