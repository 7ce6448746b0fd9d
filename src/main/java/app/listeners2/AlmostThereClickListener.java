/*
 * Click listener for AlmostThereActivity whose behaviour is chosen by mode. Mode 0 acts as a back
 * press. Any other mode switches the screen from the developer view to the mock view and hands a
 * pause listener to the video player.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.AlmostThereActivity;

public final class AlmostThereClickListener implements View.OnClickListener {

    public final AlmostThereActivity activity;
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int mode;


    public AlmostThereClickListener(AlmostThereActivity almostThereActivity, int i) {
        this.mode = i;
        this.activity = almostThereActivity;
    }



    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:

                this.activity.onBackPressed();
                return;
            default:

                AlmostThereActivity almostThereActivity = this.activity;
                int flags = AlmostThereActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(almostThereActivity, "this$0");
                YouTubePlayerView youTubePlayerView = almostThereActivity.getYouTubePlayerView();
                if (youTubePlayerView != null) {
                    // Skipped when the activity has no player view; otherwise the listener is
                    // handed over once the player is ready.
                    youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePauseListener());
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the mock layout replaces the developer
                // layout.
                almostThereActivity.getMockLayout().setVisibility(0);
                almostThereActivity.getDeveloperLayout().setVisibility(8);
                // The introduction event is reported only on the first switch, guarded by the
                // introShown flag.
                if (!almostThereActivity.getIntroShown()) {
                    almostThereActivity.setIntroShown(true);
                    almostThereActivity.reportEvent("EnterDeveloperOptionsIntroductionPage");
                    return;
                }
                return;
        }
    }
}
