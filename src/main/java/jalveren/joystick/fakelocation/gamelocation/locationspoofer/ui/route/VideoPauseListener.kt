/*
 * Does the same as VideoPauseCallback: it pauses whichever YouTubePlayer the library passes in. It
 * holds no state, so it can be shared.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class VideoPauseListener : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.pause()
    }

}
