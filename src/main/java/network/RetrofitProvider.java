package network;

import retrofit2.Retrofit;

/**
 * The geocoding services' Retrofit: the same server as RetrofitClient.
 */
public final class RetrofitProvider {
  private RetrofitProvider() {
  }

  public static Retrofit getRetrofit() {
    return RetrofitClient.getRetrofit();
  }
}
