/*
 * Binds activity_startup, puts the app name into the title view inside divider, and wires three
 * views to click listeners. Each listener gets this activity and its own integer code (6, 5 and
 * 4).
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.databinding.TwoTextBinding
import app.listeners2.ActionClickListener
import app.listeners2.BindingActivity
import app.listeners2.DialogActionClickListener
import app.listeners2.ViewClickListener

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

class StartupActivity : BindingActivity<TwoTextBinding>() {

    override fun getLayoutResId(): Int
        = R.layout.activity_startup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is found by an id from the AppLovin SDK's R class; if divider has no such view,
        // setting text throws.
        binding.divider.findViewById<TextView>(com.applovin.sdk.R.id.title).text =
            getString(R.string.app_name)

        binding.subtitleText.setOnClickListener(ActionClickListener(this, 6))
        binding.titleText.setOnClickListener(ViewClickListener(this, 5))
        binding.divider.findViewById<ImageView>(R.id.dialog).setOnClickListener(DialogActionClickListener(this, 4))
    }
}
