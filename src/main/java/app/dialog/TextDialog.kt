/*
 * Shows a white dialog from the button_text layout with the given title and message. It is sized
 * to the screen width minus 20dp and moved by minus the status bar height. The button goes to
 * ActionClickListener with this dialog and the number 9. A null title or message leaves that text
 * view empty.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.databinding.ButtonTextBinding
import app.listeners2.ActionClickListener
import app.utils.DensityUtils
import app.utils.ScreenUtils
import app.utils.ViewClickBinder

class TextDialog(context: Context, title: String?, message: String?) :
    Dialog(context) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {

        val binding : ButtonTextBinding? =
                DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.button_text, null, false))

        // If bind returns null, the dialog gets no content and title and message are ignored.
        if (binding != null) {

            setContentView(binding.root)

            val window = window
            // With no window, the sizing is skipped and the dialog keeps its default size, but the
            // texts and button are still set.
            if(window != null){
                window.setBackgroundDrawableResource(R.color.white)

                val params = window.attributes
                params.width = ScreenUtils.screenWidth() - DensityUtils.dp2px(20F)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.y = -DensityUtils.statusBarHeight()

                window.attributes = params
            }

            binding.title.text = title
            binding.message.text = message

            ViewClickBinder.bind(
                binding.button,
                ActionClickListener(
                    this@TextDialog,
                    9
                ),
            )
        }
    }
}
