package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding;

/**
 * Receiver of city search results.
 */
public interface SearchListener {
}
