package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import app.databinding.EditTextBinding

/** The custom-speed dialog's button: a number typed in becomes the navigation speed, then the dialog closes. */
class ActionDialogClickListener(val binding: EditTextBinding, val context: Context, val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        binding.input.text?.toString()?.trim()?.toFloatOrNull()?.let {
            context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().putFloat("NAVI_SPEED_KEY", it).apply()
        }
        dialog.dismiss()
    }
}
