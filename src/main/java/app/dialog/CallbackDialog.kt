/*
 * Builds a white dialog from the radio_select layout with the same width, height and vertical
 * offset as the other dialogs here. The binding is public so outside code can reach its views. The
 * button is handed to MultiClickListener with this dialog and the number 8. Nothing in this class
 * sets or calls callback, so it stays null until a caller assigns it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.databinding.RadioSelectBinding
import app.listeners2.MultiClickListener
import app.utils.DensityUtils
import app.utils.ScreenUtils
import app.utils.ViewClickBinder

class CallbackDialog(context: Context) : Dialog(context) {

    /**
     * Stays null unless a caller assigns it, and this class never invokes it.
     */
    @JvmField var callback: Callback2? = null

    @JvmField var binding : RadioSelectBinding? = null

    init {
        val binding1 : RadioSelectBinding? =
            DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.radio_select, null, false))
        if (binding1 != null) {

            // Assigned only when bind succeeds, so the field stays null if the inflated view has
            // no data binding.
            binding = binding1

            setContentView(binding1.root)
            val window = window
            if(window != null){
                window.setBackgroundDrawableResource(R.color.white)

                val params = window.attributes
                params.width = ScreenUtils.screenWidth() - DensityUtils.dp2px(20F)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.y = -DensityUtils.statusBarHeight()

                window.attributes = params
            }

            ViewClickBinder.bind(binding1.button, MultiClickListener(this@CallbackDialog, 8))
        }
    }

    /**
     * 回调接口
     */
    interface Callback2 {
        /**
         * Implemented by whoever sets callback, and receives one String result.
         */
        fun onResult(result: String)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
