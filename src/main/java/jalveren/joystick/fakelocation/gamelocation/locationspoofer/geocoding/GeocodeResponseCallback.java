/*
 * Handles the reply to a single-place geocoding POST and calls the shared GeocodingFromServer's
 * callback once: with the first entry of the parsed SearchResponse when the reply is usable, and
 * with onNotFound otherwise. The callback field is read when the reply arrives, not when the
 * request was sent. So once SearchCityActivity.onDestroy clears it, both paths return without
 * notifying anyone. Network errors, non-success status codes, a null body and body read errors all
 * lead to onNotFound through onFailure.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import okhttp3.ResponseBody;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.SearchResponse;

import java.io.IOException;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GeocodeResponseCallback implements Callback<ResponseBody> {
  public final GeocodingFromServer server;

  public GeocodeResponseCallback(GeocodingFromServer server) {
    this.server = server;
  }

  @Override
  public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
    if (this.server.callback == null) {
      return;
    }

    this.server.callback.onNotFound();

  }

  @Override
  public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (this.server.callback == null) {
      return;
    }

    if (response.isSuccessful() && response.body() != null) {
      try {
        String body = response.body().string();
        SearchResponse searchResponse = new Gson().fromJson(body, SearchResponse.class);

        // A usable reply needs result code 0 and at least one entry; for example, result 0 with an
        // empty data list still reports onNotFound.
        boolean isValid = searchResponse.result == 0 && searchResponse.data != null && !searchResponse.data.isEmpty();

        if (isValid) {
          this.server.callback.onLocationFound(searchResponse.data.get(0));
        } else {
          this.server.callback.onNotFound();
        }
      } catch (IOException e) {
        this.onFailure(call, e);
      }

    } else {
      this.onFailure(call, new Exception("response is not successful"));
    }
  }
}
