/*
 * Presents a menu of cards whose clicks go to listener classes built with this activity and an
 * index. On each resume it shows or hides two icons according to boolean flags in the "flag"
 * preferences.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import ad.activity.ClickDispatcher
import app.databinding.CardIconsBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.listeners2.ActionClickListener
import app.listeners2.BindingActivity
import app.listeners2.ViewClickListener

class MoreActivity : BindingActivity<CardIconsBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.card_icons
    }

    override fun initView() {
        binding.iconA.setOnClickListener(
            ClickDispatcher(this, 4)
        )
        binding.cardA.setOnClickListener(
            ActionClickListener(this, 3)
        )
        binding.cardB.setOnClickListener(ViewClickListener(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lay the content out behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val activityWindow: Window = window
        val attributes = activityWindow.attributes
        // Clearing the translucent-status flag lets the transparent statusBarColor below take
        // effect.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        activityWindow.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onResume() {
        super.onResume()
        // Checked in onResume, not once at creation, so a flag set on another screen shows its
        // icon as soon as the user returns. A missing "fav" key counts as false and hides iconB.
        if (getSharedPreferences(
                "flag", Context.MODE_PRIVATE
            ).getBoolean("fav", false)
        ) {
            binding.iconB.visibility = View.VISIBLE
        } else {
            binding.iconB.visibility = View.GONE
        }
        // The "history" flag controls iconC by the same rule. The two flags are independent, so
        // either icon, both or neither can show.
        if (getSharedPreferences(
                "flag", Context.MODE_PRIVATE
            ).getBoolean("history", false)
        ) {
            binding.iconC.visibility = View.VISIBLE
        } else {
            binding.iconC.visibility = View.GONE
        }
    }

    companion object {

        const val DEFAULT_MORE_OPTION: Int = 0
    }
}
