package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory : () -> Retrofit {

    override fun invoke(): Retrofit {
        val gson = GsonBuilder().create()
        // The base URL ends with a slash, which Retrofit requires for relative endpoint paths to
        // resolve.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://maps.googleapis.com/")
            .build()
    }
}
