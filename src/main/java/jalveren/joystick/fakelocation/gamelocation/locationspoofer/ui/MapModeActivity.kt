/*
 * Shows a two-option map mode screen. Its tick boxes reflect the integer "MAP_MODE_KEY" in the
 * "user_data" preferences, and each click goes to a listener class built with this activity and an
 * index.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import ad.activity.ClickDispatcher
import app.databinding.CornerIconsBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import app.listeners2.ActionClickListener
import app.listeners2.BindingActivity
import app.listeners2.ViewClickListener

class MapModeActivity : BindingActivity<CornerIconsBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.corner_icons
    }

    override fun initView() {
        binding.iconA.setOnClickListener(
            ClickDispatcher(this, 3)
        )
        binding.bottomLayout.setOnClickListener(
            ActionClickListener(this, 1)
        )
        binding.backIcon.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun initData() {
        // A missing key reads as DEFAULT_MAP_MODE (0), so a fresh install shows iconB ticked. Any
        // non-zero value ticks iconC instead, and exactly one box is active either way.
        if (getSharedPreferences(
                "user_data", Context.MODE_PRIVATE
            ).getInt("MAP_MODE_KEY", DEFAULT_MAP_MODE) == 0
        ) {
            binding.iconB.setImageResource(R.mipmap.tick_box_active)
            binding.iconC.setImageResource(R.mipmap.tick_box_default)
        } else {
            binding.iconC.setImageResource(R.mipmap.tick_box_active)
            binding.iconB.setImageResource(R.mipmap.tick_box_default)
        }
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

    companion object {

        /**
         * Fallback used when MAP_MODE_KEY has never been written.
         */
        const val DEFAULT_MAP_MODE: Int = 0
    }
}
