package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.util.List;

import reflect.TypeToken;

/**
 * Its type field supplies the List<LocationResult> type used to parse saved history.
 */
public final class LocationListTypeToken extends TypeToken<List<LocationResult>> {

}
