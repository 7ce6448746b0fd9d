/*
 * Every search listener used with this interface is cast to SearchCityGeocodeCallback, which also
 * provides showEmptyState.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

/**
 * Receiver of city search results.
 */
public interface SearchListener {
  void showResults(java.util.List<jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult> list);
}
