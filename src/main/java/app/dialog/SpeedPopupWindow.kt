/*
 * Shows a focusable popup, 200dp wide, with a seek bar for choosing a speed and a close button
 * that goes to ClickDispatcher with code 7. Each progress change updates the label and saves the
 * speed as a float under NAVI_SPEED_KEY in the private user_data preferences. The saved value
 * therefore follows the bar as it moves, not just when it is released. speedText and seekBar are
 * public, so callers can reach both views.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.listeners.ClickDispatcher
import app.utils.DensityUtils
import app.utils.ViewClickBinder
import com.xw.repo.BubbleSeekBar

class SpeedPopupWindow(context: Context) : PopupWindow(context) {

    var speedText: AppCompatTextView? = null
    var seekBar: BubbleSeekBar? = null

    init {
        width = DensityUtils.dp2px(200f)

        height = WindowManager.LayoutParams.WRAP_CONTENT

        // Being focusable lets the popup take input and, together with a background, be dismissed
        // by a touch outside it.
        isFocusable = true

        // A non-null background is what lets older Android versions dismiss the popup on an
        // outside touch or the back key.
        setBackgroundDrawable(BitmapDrawable())


        val view = LayoutInflater.from(context).inflate(R.layout.speed_select, null, false)

        contentView = view

        speedText = view.findViewById<AppCompatTextView>(R.id.speed_text)
        seekBar = view.findViewById<BubbleSeekBar>(R.id.seek_bar)

        ViewClickBinder.bind(view.findViewById<AppCompatButton>(R.id.close_button), ClickDispatcher(context, this@SpeedPopupWindow, 7))

        seekBar?.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, speed: Int, progressFloat: Float, fromUser: Boolean) {
                // For example, speed 40 shows "Speed：40 km/h". The text is built by the template,
                // so format finds no placeholders.
                speedText?.text = String.format("Speed：$speed km/h")

                val preferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
                // Int 40 is stored as 40.0f. This runs even when fromUser is false, so setting
                // progress in code also overwrites the saved speed.
                preferences.edit().putFloat("NAVI_SPEED_KEY", speed.toDouble().toFloat()).apply()

            }
            // Release and final-progress events do nothing, because saving already happens in
            // onProgressChanged.
            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {

            }

            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

            }


        })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
