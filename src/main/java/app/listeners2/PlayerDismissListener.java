/*
 * Stops a YouTube player view's link to its activity when a dialog is dismissed. Kind 0 works on
 * the mock location screen's player and any other kind on the joystick screen's player. The player
 * view gets a listener to run once it is ready, and the view is removed as a lifecycle observer,
 * so the activity's lifecycle events no longer reach it.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.fentefen.common.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity.PausePlayerListenerB;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity.JoystickPlayerListener;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener
{
    public final int kind;
    public final BaseActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        switch (kind)
        {
            case 0:
            {
                // Kind 0 requires a MockLocationActivity, or the cast throws.
                MockLocationActivity mockActivity = (MockLocationActivity) activity;
                YouTubePlayerView playerView = mockActivity.youTubePlayerView;
                // The view is null when no video was set up, and then the dismissal changes
                // nothing.
                if (playerView != null) {
                    playerView.getYouTubePlayerWhenReady(new PausePlayerListenerB());
                    // Removing the observer after the ready listener is registered means later
                    // lifecycle events no longer reach the player.
                    mockActivity.getLifecycle().removeObserver(playerView);
                }
                break;
            }
            default:
            {
                JoystickActivity joystickActivity = (JoystickActivity) activity;
                YouTubePlayerView playerView = joystickActivity.getVideoPlayer();
                if (playerView != null) {
                    playerView.getYouTubePlayerWhenReady(new JoystickPlayerListener());
                    joystickActivity.getLifecycle().removeObserver(playerView);
                }
                break;
            }
        }
    }

    public PlayerDismissListener(BaseActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }
}
