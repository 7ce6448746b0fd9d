package app.listeners2

import app.animation.PlaybackControl
import player.PlayerReadyListener

class YouTubePauseListener : PlayerReadyListener {
    override fun onReady(youTubePlayer: PlaybackControl) {
        // Playback is paused as soon as the player reports ready, so it does not continue on its
        // own.
        youTubePlayer.pause()
    }
}
