/*
 * Writes each SeekBar progress change into the RouteSpeedViewModel's progress value, whether or
 * not the user made the change. Touch start and stop are ignored.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import android.widget.SeekBar
import app.route.listeners.RouteSpeedViewModel

class ProgressChangeListener(private val viewModel: RouteSpeedViewModel) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        viewModel.progress.value = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
