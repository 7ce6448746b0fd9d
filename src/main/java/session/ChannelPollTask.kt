package session

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.http.ChannelHttp
import java.util.TimerTask

/** One poll of the session's channel (ConnectWithPC schedules it every 5 s). */
class ChannelPollTask(private val session: ConnectSession) : TimerTask() {
    override fun run() {
        val channel = session.channel ?: return
        if (channel.hasIdAndCode()) {
            ChannelHttp.requestChannel(channel, session)
        }
    }
}
