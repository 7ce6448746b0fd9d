/*
 * Wraps a chosen LocationResult for the event bus; SearchCityActivity posts one when it was
 * started with a from value other than 1.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

public final class LocationEvent {
  public LocationResult result;

  public LocationEvent(LocationResult result) {
    this.result = result;
  }
}
