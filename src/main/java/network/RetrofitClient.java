package network;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/**
 * Retrofit for the app's own server: the connect-with-PC channel hook ("vkships-jalveren-hook") and
 * place search and geocoding. Its calls send and receive raw JSON bodies, so no converter is added.
 * remote.example is the host the app names for its PC page; ServerSetting can point it elsewhere.
 */
public final class RetrofitClient {
  public static final String BASE_URL = "https://remote.example/";
  private static Retrofit retrofit;

  private RetrofitClient() {
  }

  public static synchronized Retrofit getRetrofit() {
    if (retrofit == null) {
      // Answers arrive on the main thread, as Retrofit does by itself on a device; the callers touch views.
      retrofit = new Retrofit.Builder().baseUrl(ServerSetting.url(BASE_URL))
          .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }
    return retrofit;
  }

  public static Retrofit getInstance() {
    return getRetrofit();
  }
}
