package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import k8.c_2

class VideoPauseListener : c_2 {

    /**
     * When the player is handed over, it only pauses playback.
     */
    override fun a(youTubePlayer: j8.a) {
        youTubePlayer.pause()
    }

}
