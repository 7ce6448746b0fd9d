/*
 * Initializes the Places SDK at most once per process and holds a client, plus the listener that
 * place-fetch callbacks report to.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.util.DesHexDecryptor;

public final class PlacesHelper {

  public final PlacesClient placesClient;
  /**
   * Set by GeocodingController.geocode before each fetch and cleared in
   * SearchCityActivity.onDestroy.
   */
  public GeocodingListener listener;

  public PlacesHelper(Context context) {
    if (!Places.isInitialized()) {
      DesHexDecryptor decryptor = new DesHexDecryptor();
      String apiKey = null;
      try {
        // If decryption throws, the stack trace is printed and initialize receives a null key.
        apiKey = decryptor.decrypt();
      } catch (Exception e) {
        e.printStackTrace();
      }

      Places.initialize(context, apiKey);
    }
    placesClient = Places.createClient(context);
  }
}
