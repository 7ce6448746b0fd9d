/*
 * Resolves a LocationResult to coordinates and runs city searches, choosing between the Places SDK
 * and the app's own geocoding endpoints. geocode hands the place back unchanged unless
 * isPendingAutoComplete is true. Such a place goes to Places fetchPlace when it has a Google place
 * id and geocodingOnLocal is set, and to the server POST otherwise. searchCities posts the keyword
 * to the search endpoint. Both server paths store their listener and Call on the one
 * GeocodingFromServer, so a newer request overwrites the listener and call handle of an older one.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import android.content.Context;
import android.text.TextUtils;

import callbacks.TaskCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.util.Arrays;
import java.util.List;

import app.listeners2.SearchCityGeocodeCallback;

import network.RetrofitProvider;

import permission.FailureListener;

import com.google.gson.Gson;

public final class GeocodingController {
  public PlacesHelper placesHelper;
  public GeocodingFromServer server = new GeocodingFromServer();

  public GeocodingController(Context context) {
    this.placesHelper = new PlacesHelper(context);
  }

  public final void geocode(LocationResult place, GeocodingListener listener) {
    String placeId;

    if (place.isPendingAutoComplete()) {
      // The Places route needs both a non-empty placeIdOfGoogleMap and geocodingOnLocal; missing
      // either one sends the place to the server instead.
      if (TextUtils.isEmpty(placeId = place.placeIdOfGoogleMap) || !place.geocodingOnLocal) {
        GeocodingFromServer server = this.server;
        // The server request is only sent when searchCities has already stored a search listener;
        // with none stored, nothing is sent and the given listener is never called.
        if (server.listener != null) {
          server.callback = listener;
          if (place.isPendingAutoComplete()) {
            // The created Call is kept in server.call so SearchCityActivity.onDestroy can cancel
            // it; the whole LocationResult is sent as the JSON body.
            GeocodingFromServer.GeocodingService service = RetrofitProvider.getRetrofit()
                .create(GeocodingFromServer.GeocodingService.class);
            GeocodingFromServer.GeocodingRequestBody body = new GeocodingFromServer.GeocodingRequestBody(place);
            (server.call = service.query(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))))
                .enqueue(new GeocodeResponseCallback(server));
          } else {
            server.callback.onLocationFound(place);
          }
        }
      } else {
        PlacesHelper placesHelper = this.placesHelper;
        placesHelper.listener = listener;
        // Only the id, name and coordinates are requested, and the original place is passed to
        // TaskCallback together with the helper.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        // A null session token means this fetch is not tied to any autocomplete session.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(null).build();
        placesHelper.placesClient.fetchPlace(request)
            .addOnSuccessListener(new TaskCallback(placesHelper, place, 7))
            .addOnFailureListener(new FailureListener(placesHelper, 10));
      }
    } else {
      // Places that already have coordinates, or that are not autocomplete entries, need no lookup
      // and go straight back to the listener.
      listener.onLocationFound(place);
    }
  }

  public final void searchCities(String keyword, SearchListener listener) {
    // An empty or null keyword shows the empty state without sending a request; the listener must
    // be a SearchCityGeocodeCallback or this cast throws.
    if (TextUtils.isEmpty(keyword)) {
      ((SearchCityGeocodeCallback) listener).showEmptyState();
    } else {
      GeocodingFromServer server = this.server;
      // The listener is stored before the request so that SearchResponseCallback, and the
      // server-path null check in geocode, can find it.
      server.listener = listener;
      if (TextUtils.isEmpty(keyword)) {
        ((SearchCityGeocodeCallback) server.listener).showEmptyState();
      } else {
        GeocodingFromServer.GeocodingSearchService service = RetrofitProvider.getRetrofit()
            .create(GeocodingFromServer.GeocodingSearchService.class);
        GeocodingFromServer.GeocodingSearchRequestBody body = new GeocodingFromServer.GeocodingSearchRequestBody(keyword);
        (server.call = service.query(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))))
            .enqueue(new SearchResponseCallback(server));
      }
    }
  }
}
