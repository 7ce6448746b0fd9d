/*
 * Receives the outcome of geocoding one place: the resolved LocationResult, or onNotFound when no
 * usable result was produced.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

public interface GeocodingListener {
  void onLocationFound(LocationResult locationResult);

  void onNotFound();
}
