package app.route.listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity

/** Cues the route screen's tutorial video once the player is ready. */
class PlayerInitListener(private val activity: RouteActivity) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(activity.videoId, 0f)
    }
}
