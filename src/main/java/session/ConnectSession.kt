package session

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelHttp
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelIdleCallback
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelRequest
import network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Timer

/**
 * The connect-with-PC session: holds the channel, its 5 s poll timer and the screen listening to
 * it. The channel server's answers arrive on network threads; the listener hears them on the
 * main thread.
 */
class ConnectSession : ChannelHttp.ChannelListener {

    interface Listener {
        fun updateChannelInfo(channel: Channel?)
        fun onChannelClosed()
    }

    var channel: Channel? = null
    var listener: Listener? = null
    var timer: Timer? = null
    private val main = Handler(Looper.getMainLooper())

    /** The kept channel was confirmed by the server, or a new one was made. */
    fun onChannelValid(channel: Channel) {
        update(channel)
    }

    /**
     * A poll's answer. A channel that was mocking and that the PC side has stopped is closed.
     */
    fun onChannelFetched(channel: Channel) {
        val wasMocking = this.channel?.hasMockLocation() == true
        if (wasMocking && !channel.hasMockLocation() && channel.state == "stopped") {
            this.channel = channel
            AppInstance.getInstance().channel = null
            main.post { listener?.onChannelClosed() }
            return
        }
        update(channel)
    }

    /** The server took the app side's stop: the channel stays kept for the next visit. */
    fun onChannelIdle(channel: Channel) {
        this.channel = channel
    }

    private fun update(channel: Channel) {
        this.channel = channel
        AppInstance.getInstance().channel = channel
        main.post { listener?.updateChannelInfo(channel) }
    }

    /** Ends the polling and tells the server the app side is idle (action state 0). */
    fun stopListener() {
        timer?.cancel()
        timer = null
        listener = null
        val current = channel ?: return
        if (!current.hasIdAndCode()) return
        val sent = Channel()
        sent.id = current.id
        sent.code = current.code
        sent.action = Channel.Action()
        sent.action.setState(0)
        val request = ChannelRequest()
        request.channel = sent
        RetrofitClient.getInstance().create(ChannelHttp.ChannelService::class.java)
            .fetchChannel(Gson().toJson(request).toRequestBody("application/json".toMediaType()))
            .enqueue(ChannelIdleCallback(this))
    }
}
