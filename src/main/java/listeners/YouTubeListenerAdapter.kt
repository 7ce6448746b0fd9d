package listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity

/** Cues the joystick screen's tutorial video once the player is ready. */
class YouTubeListenerAdapter(private val activity: JoystickActivity) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(activity.videoId, 0f)
    }
}
