/*
 * Holds shared state and the Retrofit definitions for the two geocoding endpoints. call is the
 * most recently started request, listener receives search results, and callback receives
 * single-place results. Both response callbacks read these fields when the reply arrives. The
 * nested body classes are turned into the JSON POST bodies by Gson.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public final class GeocodingFromServer {
  public Call<ResponseBody> call;
  public SearchListener listener;
  public GeocodingListener callback;

  public interface GeocodingService {
    @POST("/examplesoft-jalveren-geocoding")
    Call<ResponseBody> query(@Body RequestBody body);
  }

  public static class GeocodingRequestBody implements Serializable {
    public LocationResult locationResult;

    public GeocodingRequestBody(LocationResult locationResult) {
      this.locationResult = locationResult;
    }
  }

  public interface GeocodingSearchService {
    @POST("/examplesoft-jalveren-geocodingsearch")
    Call<ResponseBody> query(@Body RequestBody body);
  }

  public static class GeocodingSearchRequestBody implements Serializable {
    public String search;
    public boolean canAutoComplete;

    public GeocodingSearchRequestBody(String search) {
      // Search requests always send canAutoComplete as true.
      this.canAutoComplete = true;
      this.search = search;
    }
  }
}
