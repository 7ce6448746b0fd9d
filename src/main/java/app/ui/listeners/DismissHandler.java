/*
 * Dialog dismiss listener that, when the dialog closes, hands a screen's YouTube player view a
 * callback to run once the player is ready. The kind given at construction picks the class the
 * stored activity is cast to: 0 for ConnectWithPC, 1 for RouteActivity, and any other value for
 * TeleportActivity. In every branch, a null player view means nothing happens. ConnectWithPC uses
 * its own nested PauseVideoOnReadyListener, while the route and teleport branches share
 * VideoPauseCallback.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AppCompatActivity activity;

    /**
     * The activity must match the kind. For example, a RouteActivity passed with kind 0 fails with
     * ClassCastException when the dialog is dismissed, not here.
     */
    public DismissHandler(AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ConnectWithPC connectWithPC = (ConnectWithPC) this.activity;
                int i = ConnectWithPC.DEFAULT_VALUE;
                // A null activity makes this check throw before any player view is read.
                Intrinsics.checkNotNullParameter(connectWithPC, "this$0");
                YouTubePlayerView youTubePlayerView = connectWithPC.youTubePlayerView;
                if (youTubePlayerView != null) {
                    youTubePlayerView.getYouTubePlayerWhenReady(new ConnectWithPC.PauseVideoOnReadyListener());
                    return;
                }
                return;
            case 1:
                RouteActivity routeActivity = (RouteActivity) this.activity;
                int i2 = RouteActivity.zeroConst;
                Intrinsics.checkNotNullParameter(routeActivity, "this$0");
                // The route screen's player is read from a field, while the teleport branch uses
                // getPlayerView. Either may be null.
                YouTubePlayerView youTubePlayerView2 = routeActivity.videoPlayerView;
                if (youTubePlayerView2 != null) {
                    youTubePlayerView2.getYouTubePlayerWhenReady(new jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.VideoPauseCallback());
                    return;
                }
                return;
            default:
                TeleportActivity teleportActivity = (TeleportActivity) this.activity;
                int i3 = TeleportActivity.SLOT;
                Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
                YouTubePlayerView youTubePlayerView3 = teleportActivity.getPlayerView();
                if (youTubePlayerView3 != null) {
                    youTubePlayerView3.getYouTubePlayerWhenReady(new jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.VideoPauseCallback());
                    return;
                }
                return;
        }
    }
}
