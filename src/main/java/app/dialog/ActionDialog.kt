/*
 * Shows a white dialog built from the edit_text layout, sized to the screen width minus 20dp and
 * moved by minus the status bar height. Its button goes to ActionDialogClickListener, which gets
 * the binding, the context and this dialog. If binding fails, no content or click handling is set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.databinding.EditTextBinding
import app.utils.DensityUtils
import app.utils.ScreenUtils
import app.utils.ViewClickBinder

class ActionDialog(context: Context) : Dialog(context) {
    init {

        val binding : EditTextBinding? =
            DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.edit_text, null, false))

        if (binding != null) {

            setContentView(binding.root)
            val window = window

            if(window != null){
                window.setBackgroundDrawableResource(R.color.white)

                val params = window.attributes
                // For example, if dp2px(20F) gives 60 on a 1080px-wide screen, the dialog is
                // 1020px wide, leaving a margin at the sides.
                params.width = ScreenUtils.screenWidth() - DensityUtils.dp2px(20F)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.y = -DensityUtils.statusBarHeight()

                // The changed attributes only take effect once they are assigned back to the
                // window.
                window.attributes = params
            }

            ViewClickBinder.bind(binding.button, ActionDialogClickListener(binding, context, this@ActionDialog))

        }

    }
}
