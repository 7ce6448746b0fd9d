/*
 * Guides the user through enabling developer options and mock location, then optionally plays an
 * intro video, reporting each step to Analytics. onCreate sets up the window and reads the source
 * extra, and onResume chooses the visible panel on every return to the screen. The developer
 * button requests location permissions, and onRequestPermissionsResult then opens developer
 * settings or explains a denial. The player is created once, lazily, and its listener reports
 * playback start and end. youTubePlayerView, videoId and introShown carry state across repeated
 * onResume calls.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import app.util.getBrandKey
import app.util.isMockLocationEnabled
import app.listeners.StringHelper
import com.lxj.xpopup.core.BasePopupView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.lxj.xpopup.core.PopupInfo
import analytics.Analytics
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop
import org.json.JSONException
import org.json.JSONObject
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import java.util.Locale
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class AlmostThereActivity : AppCompatActivity() {

    /**
     * Stays null until the video panel is first shown, so onResume can tell whether the player has
     * already been set up.
     */
    var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Read by the player's onReady callback; onResume replaces it with getBrandKey() before the
     * player is set up.
     */
    var videoId = "Dy3l-xezoqg"
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    lateinit var mockLayout: ConstraintLayout
    lateinit var developerLayout: RelativeLayout
    lateinit var lottieView: ImageView
    lateinit var backButton: ImageView
    lateinit var openSettingsButton: TextView
    lateinit var gotoDeveloperButton: TextView
    var source: String? = ""
    /**
     * Makes the developer-options intro event fire only once per activity instance, even though
     * onResume runs on every return to the screen.
     */
    var introShown = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content out under the status bar; together with clearing the translucent flag and
        // setting a transparent colour, the layout shows through the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val w = window
        val attributes = w.attributes
        attributes.flags =
            attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        w.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT

        setContentView(R.layout.activity_almost_there)

        val bundle = intent.extras
        source = bundle?.getString("source", "")

        // onResume later replaces this listener with one that calls onBackPressed, which itself
        // only calls super.
        findViewById<ImageView>(R.id.back).setOnClickListener { super.onBackPressed() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stops at the first denied permission because of the return below, so the last-index
        // branch runs only when every earlier result was granted; an empty array does nothing.
        grantResults.forEachIndexed { index, it ->
            if (it != PackageManager.PERMISSION_GRANTED) {
                val activity = this
                // With no rationale allowed, the system will not show the permission dialog again.
                val rationale = this.shouldShowRequestPermissionRationale(permissions[0])
                // The first denial without rationale only shows a toast and stores show=true; a
                // later such denial finds the flag and offers the settings popup instead.
                if (!rationale && activity.getSharedPreferences("show", Context.MODE_PRIVATE)
                        .getBoolean("show", false)
                ) {
                    val show = PopupInfo()
                    show.isDismissOnBackPressed = false
                    val view: BasePopupView = FloatingPermissionPop(
                        activity,
                        getString(R.string.open_settings),
                        object : FloatingPermissionPop.PermissionCallback {
                            // The popup's own buttons decide which of these runs; only onCancel
                            // leaves for the settings screen.
                            override fun onConfirm() {
                                reportLocationPermission("deny")
                            }

                            override fun onCancel() {
                                reportLocationPermission("allow")
                                val i = Intent()
                                // Opens this app's details page, where the user can grant the
                                // permission by hand.
                                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                i.data = Uri.fromParts("package", packageName, null)
                                startActivity(i)
                            }
                        })
                    view.popupInfo = show
                    view.show()
                    reportLocationPermission("show")
                } else {
                    Toast.makeText(this, getString(R.string.enable_location), Toast.LENGTH_SHORT)
                        .show()
                }

                if (!rationale) {
                    getSharedPreferences("show", Context.MODE_PRIVATE)
                        .edit().putBoolean("show", true).apply()
                }
                return
            } else if (index == grantResults.lastIndex) {
                try {
                    // Some devices have no activity for this action; startActivity then throws,
                    // and the general settings screen is opened instead.
                    val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                    startActivity(intent)
                } catch (e: Exception) {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    startActivity(intent)
                } finally {
                    // Runs whether or not the first intent worked, so every jump counts under the
                    // JumpForMock key in the usage preferences.
                    val prefs = getSharedPreferences("usage", Context.MODE_PRIVATE)
                    StringHelper.incrementPref(prefs, "JumpForMock", 0, 1, prefs.edit(), "JumpForMock")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        lottieView = findViewById(R.id.lottie)

        Log.e("LANGUAGE", Locale.getDefault().language.lowercase())

        // Only these language codes swap the image; any other language keeps the one the layout
        // sets.
        when (Locale.getDefault().language.lowercase()) {
            "de" -> lottieView.setImageResource(
                R.drawable.file_de
            )
            "es" -> lottieView.setImageResource(
                R.drawable.file_es
            )
            "hi" -> lottieView.setImageResource(
                R.drawable.file_hi
            )
            "in" -> lottieView.setImageResource(
                R.drawable.file_in
            )
            "ja" -> lottieView.setImageResource(
                R.drawable.file_ja
            )
            "ko" -> lottieView.setImageResource(
                R.drawable.file_ko
            )
            "pt" -> lottieView.setImageResource(
                R.drawable.file_pt
            )
            "zh" -> lottieView.setImageResource(
                R.drawable.file_zh
            )
        }



        mockLayout = findViewById(R.id.mock_layout)
        developerLayout = findViewById(R.id.developer_layout)

        backButton = findViewById(R.id.back)

        openSettingsButton = findViewById(R.id.open_settings)

        gotoDeveloperButton = findViewById(R.id.go_to_developer)

        backButton.setOnClickListener { onBackPressed() }

        gotoDeveloperButton.setOnClickListener {
            ActivityCompat.requestPermissions(this, locationPermissions, 0)
        }

        // Zero means developer options are off, so the user is first sent to enable them.
        if (Settings.Secure.getInt(
                applicationContext.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
            ) == 0
        ) {
            videoId = getBrandKey()
            // onResume already runs on the main thread, so this block runs at once.
            runOnUiThread {
                mockLayout.visibility = View.VISIBLE
                developerLayout.visibility = View.GONE
            }

            openSettingsButton.setOnClickListener {
                // Opens the device info screen, the usual place to turn on developer options.
                startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
            }
        } else {

            // Developer options are on but mock location is not set up, so the same instructions
            // panel is shown.
            if (!isMockLocationEnabled(applicationContext)) {
                if (introShown == false) {
                    reportEvent("EnterDeveloperOptionsIntroductionPage")
                    introShown = true
                }
                mockLayout.visibility = View.VISIBLE
                developerLayout.visibility = View.GONE
            } else {

                val bundle = intent.extras
                val how = bundle?.getString("how")
                // toString() turns a missing extra into "null", so only an explicit "how" value
                // shows the video; otherwise the setup is complete and the screen closes.
                if (how.toString() == "how") {
                    reportEvent("EnterVideoIntroductionPage")
                    videoId = getBrandKey()
                    developerLayout.visibility = View.VISIBLE
                    mockLayout.visibility = View.GONE

                    // Guards against adding a second lifecycle observer and listener to the same
                    // view when onResume runs again.
                    if (youTubePlayerView == null) {
                        youTubePlayerView = findViewById(R.id.youtube_player_view)
                        setupYouTubePlayer()
                    }
                    openSettingsButton.setText(getString(R.string.test_fake_location))
                    // From here the user has finished setup, so the button just closes the screen.
                    openSettingsButton.setOnClickListener {
                        finish()
                    }

                } else {

                    finish()
                }
            }
        }
    }

    /**
     * Sends the event with an empty JSON payload and drops any JSONException.
     */
    fun reportEvent(event: String) {
        Log.e(
            "REPORTING",
            "-----------------$event-----------------------------------"
        )
        val eventData = JSONObject()
        try {
            Analytics.getInstance().track(event, eventData)
        } catch (ex: JSONException) {

        }
    }

    /**
     * success defaults to false, and source is always GoToDeveloperOption whatever screen started
     * the activity.
     */
    fun reportLocationPermission(action: String, success: Boolean = false) {
        try {
            val data = JSONObject()
                .put("action", action)
                .put("success", success)
                .put("source", "GoToDeveloperOption")
            Analytics.getInstance().track("LocationPermission", data)
        } catch (ex: JSONException) {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setupYouTubePlayer() {
        try {
            // Registers the view as a lifecycle observer so it follows the activity's lifecycle;
            // the !! throws if the view is null, which the catch turns into a toast.
            lifecycle.addObserver(youTubePlayerView!!)

            youTubePlayerView?.addYouTubePlayerListener(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
                    // The library helper loads the video when the lifecycle is resumed and only
                    // cues it otherwise, starting at 0 seconds.
                    youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0f)
                    // Reports a start with playComplete=false as soon as the player is ready, even
                    // if playback never begins.
                    reportPlaybackEvent(this@AlmostThereActivity, false)
                }

                override fun onStateChange(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, state: PlayerConstants.PlayerState) {
                    when (state) {
                        PlayerConstants.PlayerState.ENDED -> {
                            // Only the ENDED state reports, so a finished video gives a second
                            // event with playComplete=true.
                            reportPlaybackEvent(this@AlmostThereActivity, true)
                        }
                        else -> {}
                    }
                }
            })
        } catch (ex: Exception) {
            Toast.makeText(this, getString(R.string.youtube_error), Toast.LENGTH_SHORT).show()
        }

    }

    companion object {
        @JvmField var defaultFlags = 0

        @JvmStatic
        fun reportPlaybackEvent(activity: AlmostThereActivity, playComplete: Boolean) {
            val eventData = JSONObject()
                .put("playComplete", playComplete)

            val network: String
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // From API 23 the active network's capabilities are checked; older releases fall back
            // to NetworkInfo.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                if (networkCapabilities == null) {
                    network = "Unknown"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    network = "WiFi"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    network = "Mobile"
                } else {
                    network = "Unknown"
                }
            } else {
                val networkInfo = cm.activeNetworkInfo
                // No active network, or one not connected, counts as Unknown, as does any type
                // other than mobile or Wi-Fi.
                if (networkInfo == null || !networkInfo.isConnected) {
                    network = "Unknown"
                } else {
                    val networkType = networkInfo.type
                    network = when (networkType) {
                        ConnectivityManager.TYPE_MOBILE -> "Mobile"
                        ConnectivityManager.TYPE_WIFI -> "WiFi"
                        else -> "Unknown"
                    }
                }
            }
            eventData.put("network", network)

            Log.e("REPORTING", "------------VideoIntroductionPageWatchVideo----------")
            Log.e("REPORTING", eventData.toString())
            // JSONException is caught and ignored, so a failed payload never reaches the caller.
            try {
                Analytics.getInstance().track("VideoIntroductionPageWatchVideo", eventData)
            } catch (ex: JSONException) {

            }
        }
    }
}
