package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import cb.z_2;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.SearchResponse;

import java.io.IOException;

import app.json.i_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the first server match, or onNotFound on failure, a bad status, a nonzero result or
 * empty data.
 */
public final class GeocodeResponseCallback implements Callback<z_2> {
  public final GeocodingFromServer server;

  public GeocodeResponseCallback(GeocodingFromServer server) {
    this.server = server;
  }

  @Override
  public final void onFailure(Call<z_2> call, Throwable throwable) {
    // onDestroy clears this before cancelling, so a cancelled call reports nothing.
    if (this.server.callback == null) {
      return;
    }

    this.server.callback.onNotFound();

  }

  @Override
  public final void onResponse(Call<z_2> call, Response<z_2> response) {
    if (this.server.callback == null) {
      return;
    }

    if (response.isSuccessful() && response.body() != null) {
      try {
        String body = response.body().string();
        SearchResponse searchResponse = new i_2().b(body, SearchResponse.class);

        boolean isValid = searchResponse.result == 0 && searchResponse.data != null && !searchResponse.data.isEmpty();

        if (isValid) {
          // Only the first entry is used and the rest are dropped.
          this.server.callback.onLocationFound(searchResponse.data.get(0));
        } else {
          this.server.callback.onNotFound();
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      }

    } else {
      this.onFailure(call, new Exception("response is not successful"));
    }
  }
}
