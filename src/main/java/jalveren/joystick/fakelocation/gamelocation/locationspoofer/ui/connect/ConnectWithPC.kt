/*
 * Screen that links the device to a remote channel and, when that channel carries a mock location,
 * starts ConnectService to apply it. initView reuses or requests a channel through ChannelHttp,
 * then polls it every 5 seconds with ChannelPollTask. The shared ConnectSession in controller
 * holds the channel and timer, and it reaches this activity through the overridden listener
 * methods. updateChannelInfo shows the mock coordinates. If ConnectService is not running, it
 * checks developer options and the mock-location app setting, offers to stop one other running
 * location service, and then calls startMockService. Disconnecting, or a closed channel, stops
 * ConnectService and logs a DisconnectControl event.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import analytics.Analytics
import app.listeners2.BindingActivity
import eventbus.EventBusHelper
import app.databinding.TimeItemBindingBase
import app.billing.DurationFormatter
import app.map.model.MockMessageModel
import app.map.model.PoiInfoModel
import network.RetrofitClient
import session.ChannelPollTask
import session.ConnectSession
import app.util.getBrandKey
import app.util.isConnectServiceRunning
import app.util.isGpsAndFloatingServiceRunning
import app.util.isJoystickServiceRunning
import app.util.isMockLocationEnabled
import app.util.isRouteServiceRunning
import app.util.isTeleportServiceRunning
import app.util.showInterruptionPopup
import app.util.startServiceCompat

import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelHttp
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelRequest
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelValidCallback
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.ConnectService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.GpsAndFloatingService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity

import java.util.Locale
import java.util.Timer


import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

import org.json.JSONObject

import com.google.gson.Gson

/**
 * Implements ConnectSession.Listener so the session in controller can push channel updates and
 * closure back to this screen.
 */
class ConnectWithPC : BindingActivity<TimeItemBindingBase>(), ConnectSession.Listener {

    /**
     * Session shared with ChannelHttp, ChannelValidCallback and ChannelPollTask, each of which
     * receives it as an argument. It holds the current channel, the poll timer and the listener.
     */
    @JvmField var controller = ConnectSession()

    /**
     * Created in initView and attached to binding.D as an endless spin.
     */
    private var rotateAnimation: RotateAnimation? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_connect
    }

    /**
     * Assigned only when the tutorial sheet opens its video layout, so it stays null if developer
     * options are on. Its uses with !! sit inside try blocks, so a null view ends that block and
     * the exception is caught there.
     */
    @JvmField var youTubePlayerView: YouTubePlayerView? = null

    /**
     * Overwritten with getBrandKey() each time the video sheet opens, before the player callback
     * cues it.
     */
    private var videoId = "Dy3l-xezoqg"

    /**
     * ConnectService is stopped before anything else, so the service is already down when the
     * dialog appears. The logged Time is whole seconds since the millisecond value in
     * JoystickService.timestamp. For example, 90 500 ms elapsed gives 90.
     */
    override fun onChannelClosed() {
        Log.e("CHANNEL", "CLOSE0 - true")

        stopService(Intent(this, ConnectService::class.java))

        // Time is computed from the value startMockService posts to JoystickService.timestamp.
        // State falls back to an empty string when the session has no channel.
        Analytics.getInstance().logEvent("DisconnectControl", JSONObject().put("Success", true).put("Time", (System.currentTimeMillis() - (JoystickService.timestamp.value as Number).toLong()) / 1000).put("State", controller.channel?.state ?: ""))

        // The dialog is not cancelable, so the only way out is btn_close, which also finishes the
        // activity.
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_channel_closed)

        dialog.findViewById<TextView>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }

    override fun updateChannelInfo(channel: Channel?) {
        // These visibilities are set on every update. The mock branch below then swaps binding.u
        // for binding.B.
        binding.s.visibility = View.VISIBLE
        binding.z.visibility = View.GONE
        binding.u.visibility = View.VISIBLE
        // let yields null when there is no channel, which clears the text. Otherwise the text is
        // the channel code appended to a fixed prefix.
        binding.y.text = channel?.let { "https://remote.example/${it.code}" }
        if (channel != null && channel.hasMockLocation()) {
            binding.B.visibility = View.VISIBLE
            binding.u.visibility = View.GONE
            binding.x.text = channel.action?.mock?.latitude
            binding.A.text = channel.action?.mock?.longitude
            // startTime is in seconds and now is in milliseconds, hence the times 1000. For
            // example, now 1 700 000 060 000 ms and startTime 1 700 000 000 s pass 60 000 ms to
            // the formatter. A missing startTime counts from 0.
            binding.C.text = DurationFormatter.formatDuration(System.currentTimeMillis() - (channel.action?.mock?.startTime ?: 0L) * 1000L)
            // Mocking is started only when ConnectService is not already running. Otherwise the
            // else branch just feeds it the latest coordinates on each update.
            if (!isConnectServiceRunning(this)) {
                // The default of 0 treats an unset value as developer options being off. Both
                // failing checks open the tutorial sheet instead of starting the service.
                if (Settings.Secure.getInt(applicationContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
                    if (isMockLocationEnabled(applicationContext)) {
                        // Another mocking mode is active: ask before stopping it
                        if (isGpsAndFloatingServiceRunning(this)) {
                            // The chain checks the services in a fixed order, so only the first
                            // running one is offered for stopping. An exception from the event
                            // post or from stopService is swallowed, and startMockService still
                            // runs after the user confirms.
                            showInterruptionPopup(
                                this,
                                getString(R.string.dialog_interruption_location_message)
                            ) {
                                try {
                                    EventBusHelper.getInstance()
                                        .post(HomeActivity.LocationEvent(2))

                                    stopService(
                                        Intent(
                                            this@ConnectWithPC,
                                            GpsAndFloatingService::class.java
                                        )
                                    )

                                } catch (e: Exception) {}
                                startMockService()
                            }
                        } else if (isTeleportServiceRunning(this)) {
                            // Same pattern for TeleportService, announced with ConsentEvent(2).
                            showInterruptionPopup(
                                this,
                                getString(R.string.dialog_interruption_teleport_message)
                            ) {
                                try {
                                    EventBusHelper.getInstance()
                                        .post(HomeActivity.ConsentEvent(2))

                                    stopService(
                                        Intent(
                                            this@ConnectWithPC,
                                            TeleportService::class.java
                                        )
                                    )

                                } catch (e: Exception) {}
                                startMockService()
                            }
                        } else if (isJoystickServiceRunning(this)) {
                            // Same pattern for JoystickService, announced with PermissionEvent(2).
                            showInterruptionPopup(
                                this,
                                getString(R.string.dialog_interruption_joystick_message)
                            ) {
                                try {
                                    EventBusHelper.getInstance()
                                        .post(HomeActivity.PermissionEvent(2))

                                    stopService(
                                        Intent(
                                            this@ConnectWithPC,
                                            JoystickService::class.java
                                        )
                                    )

                                } catch (e: Exception) {}
                                startMockService()
                            }
                        } else if (isRouteServiceRunning(this)) {
                            // Same pattern for RouteService, announced with RouteEvent(2).
                            showInterruptionPopup(
                                this,
                                getString(R.string.dialog_interruption_route_message)
                            ) {
                                try {
                                    EventBusHelper.getInstance()
                                        .post(HomeActivity.RouteEvent(2))

                                    stopService(
                                        Intent(
                                            this@ConnectWithPC,
                                            RouteService::class.java
                                        )
                                    )

                                } catch (e: Exception) {}
                                startMockService()
                            }
                        } else {
                            // No conflicting service is running, so mocking starts without a
                            // prompt.
                            startMockService()
                        }
                    } else {
                        showTutorialSheet()
                    }
                } else {
                    showTutorialSheet()
                }
            } else {
                // Updates the shared value on ConnectService directly instead of restarting the
                // service, so every poll can move the running mock.
                ConnectService.lastLatLng.value = LatLng(channel.action.mock.latitude.toDouble(), channel.action.mock.longitude.toDouble())
            }
        } else {
            // The channel is null or has no mock location, so binding.u is shown in place of
            // binding.B.
            binding.B.visibility = View.GONE
            binding.u.visibility = View.VISIBLE
        }

        Log.e("CHANNEL", "FETCH0 - ${channel}")
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {

        binding.p.setOnClickListener { finish() }

        //Spin load
        rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn takes 800 ms and repeats without end until the view is gone.
        rotateAnimation?.duration = 800
        rotateAnimation?.repeatCount = Animation.INFINITE
        rotateAnimation?.repeatMode = Animation.INFINITE

        binding.D.animation = rotateAnimation

        rotateAnimation?.start()

        // The listener is set before any request is sent, so the callbacks from checkChannel or
        // ChannelValidCallback can reach this screen.
        controller.listener = this
        if (controller.channel == null) {
            // An existing session channel wins. The AppInstance channel is only a fallback when
            // the session has none.
            controller.channel = AppInstance.getInstance().channel
        }
        val channel = controller.channel
        if (channel != null && channel.hasIdAndCode()) {
            // A channel with both an id and a code is checked against the server instead of being
            // recreated.
            ChannelHttp.checkChannel(controller.channel, controller)
        } else {
            // No usable channel yet: request a new one
            val service = RetrofitClient.getInstance().create(ChannelHttp.ChannelService::class.java)
            val newChannel = Channel()
            newChannel.app = Channel.App.currentApp()
            newChannel.device = Channel.Device.currentDevice()
            val action = Channel.Action()
            newChannel.action = action
            // The new channel is requested with action type 1. Gson serializes the whole
            // ChannelRequest as the JSON body.
            action.setType(1)
            val request = ChannelRequest()
            request.channel = newChannel
            service.fetchChannel(Gson().toJson(request).toRequestBody("application/json".toMediaType()))
                .enqueue(ChannelValidCallback(controller))
        }

        // Poll the channel every 5 seconds
        val timer = controller.timer
        // Cancelling any earlier timer keeps a single poller per session if initView runs again on
        // the same controller.
        if (timer != null) {
            timer.cancel()
            controller.timer = null
        }
        val pollTimer = Timer()
        controller.timer = pollTimer
        // The first poll runs after 5 s, then every 5 s, on the Timer's own background thread.
        // onDestroy calls stopListener on the session.
        pollTimer.schedule(ChannelPollTask(controller), 5000L, 5000L)

        binding.t.setOnClickListener {
            try {
                // Copies the current link text. An IllegalArgumentException is swallowed, and the
                // success toast is shown either way.
                val clipboard =
                    this@ConnectWithPC.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(
                    "https://remote.example/",
                    binding.y.text
                )
                clipboard.setPrimaryClip(clip)
            } catch (e: IllegalArgumentException) {
            }

            ToastUtils.showShort(getString(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.string.message_success))
        }

        // Manual disconnect does the same stop and analytics as onChannelClosed, then leaves
        // without showing the closed dialog.
        binding.v.setOnClickListener {
            val dialog = Dialog(this)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_disconnect_control_pc)

            val tryAgain = dialog.findViewById<TextView>(R.id.disconnect)
            tryAgain.setOnClickListener {
                Log.e("CHANNEL", "CLOSE0 - true")

                stopService(Intent(this, ConnectService::class.java))

                Analytics.getInstance().logEvent("DisconnectControl", JSONObject().put("Success", true).put("Time", (System.currentTimeMillis() - (JoystickService.timestamp.value as Number).toLong()) / 1000).put("State", controller.channel?.state ?: ""))

                dialog.dismiss()
                finish()
            }

            dialog.show()
        }

        // If the service is already running when the screen opens, the mock panel shows at once,
        // before any channel response arrives.
        if (isConnectServiceRunning(this)) {
            binding.z.visibility = View.GONE
            binding.u.visibility = View.GONE
            binding.B.visibility = View.VISIBLE
            binding.s.visibility = View.VISIBLE
        }
        binding.w.setOnClickListener { showTutorialSheet() }
    }

    fun showTutorialSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        // Developer options on: a static image guide whose Done button opens developer settings.
        // Off: a video guide.
        if (Settings.Secure.getInt(applicationContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            bottomSheetDialog.setContentView(R.layout.dialog_tutorial_backup)
            val tutorialImage = bottomSheetDialog.findViewById<ImageView>(R.id.tutorialImage)
            val lang = Locale.getDefault().language.lowercase()
            // Languages without a case here keep the image set in dialog_tutorial_backup.
            when(lang) {
                "es" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_es)
                }
                "pt" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_pt)
                }
                "de" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_de)
                }
                "in" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_id)
                }
                "ko" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_kr)
                }
                "ja" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_jp)
                }
                "hi" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_in)
                }
                "zh" -> {
                    tutorialImage?.setImageResource(R.drawable.mocklocation_backup_tutorial_cn)
                }
            }

            val DoneBtn = bottomSheetDialog.findViewById<TextView>(R.id.II_done)
            DoneBtn?.setOnClickListener { startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)) } } else {
            bottomSheetDialog.setContentView(R.layout.dialog_tutorial)
            // Looked up in the freshly set layout. It is assigned to the field so the Done and
            // dismiss handlers can reach it.
            youTubePlayerView = bottomSheetDialog.findViewById(R.id.youtubePlayer)

            videoId = getBrandKey()

            try {
                // Registering the view as a lifecycle observer ties the player to this activity.
                // Both Done and dismiss remove it again.
                lifecycle.addObserver(youTubePlayerView!!)
                youTubePlayerView?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        // cueVideo loads the video without playing it, and pause keeps it stopped.
                        // The player is stored in AppInstance so the dismiss handler can pause it
                        // on API 33 and above.
                        youTubePlayer.cueVideo(videoId, 0f)
                        youTubePlayer.pause()
                        (application as AppInstance).youtubePlayerInstance = youTubePlayer
                    }
                })
            } catch (e: Exception) {
            }
            val DoneBtn = bottomSheetDialog.findViewById<TextView>(R.id.ID_done)
            DoneBtn?.setOnClickListener {
                try {
                    // Done switches the video to full screen and detaches it from the lifecycle,
                    // but leaves the sheet open.
                    youTubePlayerView!!.enterFullScreen()
                    lifecycle.removeObserver(youTubePlayerView!!)
                } catch (e: Exception) {
                }
            }

            // Below API 33, dismissing enters full screen; from API 33 on, it pauses the player
            // stored in AppInstance. Either way the player is detached from the lifecycle.
            bottomSheetDialog.setOnDismissListener {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        youTubePlayerView!!.enterFullScreen()
                        lifecycle.removeObserver(youTubePlayerView!!)
                    }
                    else {
                        (application as AppInstance).youtubePlayerInstance?.pause()
                        lifecycle.removeObserver(youTubePlayerView!!)
                    }
                } catch (e: Exception) {}
            }
        }


        // Both branches share the expand-and-close setup below, whichever layout was set.
        val behavior = bottomSheetDialog.behavior

        // Show the sheet fully expanded
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.createAction)
        // Dismissing through createAction also runs the dismiss listener when the video layout is
        // shown.
        closeButton?.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the status bar. The translucent flag is cleared so the
        // transparent colour set below applies.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val attributes = window.attributes
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.attributes = attributes
        window.setStatusBarColor(Color.TRANSPARENT)
    }
    @JvmField val locationRequestCode = 2001
    @JvmField val locationPermissions = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun onDestroy() {
        super.onDestroy()
        // Stops the session's listener work when the screen is destroyed, whether or not a channel
        // was ever obtained.
        controller.stopListener()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the warning reflects changes made in system settings.
        // Developer options being off takes priority over the mock-app message.
        if (Settings.Secure.getInt(applicationContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0) {
            binding.q.visibility = View.VISIBLE
            binding.r.text = getString(R.string.mockDevelopDisable)
        } else
        if (!isMockLocationEnabled(applicationContext)) {
            binding.q.visibility = View.VISIBLE
            binding.r.text = getString(R.string.mockAppDisable)
        } else {
            binding.q.visibility = View.GONE
        }
    }

    /**
     * Nothing happens when the session has no channel. A channel without a mock location only
     * shows a toast.
     */
    private fun startMockService() {
        val channel = controller.channel

        if (channel != null) {
            if (!channel.hasMockLocation()) {
                ToastUtils.showShort(getString(R.string.remote_mock_connection_message))
                return
            }

            val info = PoiInfoModel()
            val mock: Channel.Action.Mock = channel.action.mock
            // Each coordinate falls back to 0.0 on its own if parsing fails. For example, latitude
            // "abc" with longitude "2.5" gives LatLng(0.0, 2.5).
            var latitude = 0.0
            try {
                latitude = mock.latitude.toDouble()
            } catch (e: Exception) {}
            var longitude = 0.0
            try {
                longitude = mock.longitude.toDouble()
            } catch (e: Exception) {}
            info.latLng = LatLng(latitude, longitude)
            info.name = channel.action.mock.address ?: ""
            // The same millisecond string identifies both the place info and the message model
            // passed to the service.
            info.uid = System.currentTimeMillis().toString()

            val mockModel = MockMessageModel(info)
            mockModel.uid = info.uid

            // When this app is not the mock-location app, the service is not started, but the
            // saved state, event, vibration and timestamp below still happen.
            if (!isMockLocationEnabled(this)) {
                Toast.makeText(this, "将本应用设置为\"模拟位置信息应用\"，否则无法正常使用", Toast.LENGTH_SHORT).show()
            } else {
                val intent =
                    Intent(applicationContext, ConnectService::class.java)

                val bundle = Bundle()
                // ConnectService receives the model under the key "info".
                bundle.putParcelable("info", mockModel)
                intent.putExtras(bundle)

                applicationContext.startServiceCompat(intent)
            }

            // The mock is stored as JSON under KEY_CURRENT_MOCK_LOCATION in the user_data
            // preferences.
            getSharedPreferences(
                "user_data",
                Context.MODE_PRIVATE
            ).edit()
                .putString("KEY_CURRENT_MOCK_LOCATION", Gson().toJson(mockModel))
                .apply()

            EventBusHelper.getInstance()
                .post(HomeActivity.MockStartedEvent(1))

            // The start time is stored in the same user_data preferences.
            getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit()
                .putLong("KEY_MOCK_START", System.currentTimeMillis()).apply()

            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The pattern is a 0 ms wait, 200 ms of vibration, then a 200 ms pause. The -1 means
            // it plays once.
            vibrator.vibrate(
                longArrayOf(0L, 200L, 200L), -1, AudioAttributes.Builder().setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ).setUsage(AudioAttributes.USAGE_ALARM).build()
            )

            // This time becomes the start of the Time span logged in the DisconnectControl
            // analytics.
            JoystickService.timestamp.postValue(System.currentTimeMillis())
        }
    }

    /**
     * A player callback that only pauses the player it receives.
     */
    class PauseVideoListener : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            youTubePlayer.pause()
        }
    }

    /**
     * Same behaviour as PauseVideoListener: it pauses whichever player is passed to it.
     */
    class PauseVideoOnReadyListener : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            youTubePlayer.pause()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
