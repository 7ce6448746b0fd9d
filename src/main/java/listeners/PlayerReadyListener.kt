package listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity

/** Cues Change GPS's setup tutorial video (the activity's videoId) once the player is ready. */
class PlayerReadyListener(private val activity: MockLocationActivity) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(activity.videoId, 0f)
    }
}
