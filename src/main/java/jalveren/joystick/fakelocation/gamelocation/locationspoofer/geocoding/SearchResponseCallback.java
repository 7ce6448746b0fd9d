/*
 * Turns the reply to a city search POST into a call on the shared GeocodingFromServer's listener:
 * showResults with the full parsed list, or showEmptyState otherwise. The listener is read when
 * the reply arrives, so the reply is dropped once the listener has been cleared. A non-success
 * status, a null body, a body read error and a network failure all end in showEmptyState through
 * onFailure. Each notification casts the listener to SearchCityGeocodeCallback.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import okhttp3.ResponseBody;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.SearchResponse;

import java.io.IOException;
import java.util.List;

import app.listeners2.SearchCityGeocodeCallback;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchResponseCallback implements Callback<ResponseBody> {
  public final GeocodingFromServer server;

  public SearchResponseCallback(GeocodingFromServer server) {
    this.server = server;
  }

  @Override
  public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
    if (this.server.listener == null) {
      return;
    }

    ((SearchCityGeocodeCallback) this.server.listener).showEmptyState();

  }

  @Override
  public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (this.server.listener == null) {
      return;
    }

    if (response.isSuccessful() && response.body() != null) {
      // A read error is routed to onFailure.
      try {
        String body = response.body().string();
        SearchResponse searchResponse = new Gson().fromJson(body, SearchResponse.class);

        // Result code 0 with a non-empty list counts as results; for example, result 0 with data
        // [] shows the empty state instead.
        boolean isValid = searchResponse.result == 0 && searchResponse.data != null && !searchResponse.data.isEmpty();

        if (isValid) {
          // Unlike single-place geocoding, every entry in data is passed on, not just the first.
          SearchListener listener = this.server.listener;
          List<LocationResult> data = searchResponse.data;
          ((SearchCityGeocodeCallback) listener).showResults(data);
        } else {
          ((SearchCityGeocodeCallback) this.server.listener).showEmptyState();
        }
      } catch (IOException e) {
        this.onFailure(call, e);
      }

    } else {
      this.onFailure(call, new Exception("response is not successful"));
    }
  }
}
