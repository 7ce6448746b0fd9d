/*
 * Declares load, play, per-name volume and speed, and pause operations for playback sources.
 */
package app.animation

import app.playback.PlaybackSource

interface PlaybackControl {
    fun tryLoad(source: PlaybackSource): Boolean
    fun tryPlay(source: PlaybackSource): Boolean
    fun setVolume(name: String, volume: Float)
    fun setSpeed(name: String, n: Float)
    fun pause()
}
