package app.animation;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

/**
 * Holds the YouTube player whose listeners are told of a state change (DispatchRunnable kind 5):
 * the player gives its instance and its registered listeners.
 */
public final class PlayerHolder {
    public final YouTubePlayerBridge.YouTubePlayerBridgeCallbacks player;

    public PlayerHolder(YouTubePlayerBridge.YouTubePlayerBridgeCallbacks player) {
        this.player = player;
    }
}
