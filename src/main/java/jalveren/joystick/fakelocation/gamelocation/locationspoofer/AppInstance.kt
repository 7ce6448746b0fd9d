package jalveren.joystick.fakelocation.gamelocation.locationspoofer

import com.fentefen.common.BaseApplication
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data.Channel
import retrofit2.Call
import retrofit2.http.GET

/**
 * The app's state held by the Application (MyApp extends it): whether the user's country measures
 * in miles (inRegion, set by IpInfoCallback from ipinfo, with the country it answered), the PC-link
 * channel and the tutorial video player.
 */
open class AppInstance : BaseApplication() {
    @JvmField
    var inRegion = false
    val isInRegion: Boolean get() = inRegion
    var country: String? = null
    var channel: Channel? = null
    var youtubePlayerInstance: YouTubePlayer? = null

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    interface IpInfoService {
        @GET("json")
        fun getIpInfo(): Call<IpInfo>
    }

    class IpInfo(var ip: String? = null, var country: String? = null)

    companion object {
        private var instance: AppInstance? = null

        @JvmStatic
        fun getInstance(): AppInstance = instance!!
    }
}
