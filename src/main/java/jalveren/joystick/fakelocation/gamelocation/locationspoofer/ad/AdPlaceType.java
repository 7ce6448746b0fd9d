/*
 * Names the screens that can hold an ad, each constant carrying the lowercase key string that
 * getType hands back.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad;

public enum AdPlaceType {
    SPLASH("splash"),
    HOME("home"),
    CHANGE_GPS("change_gps"),
    SEARCH_MAIN("search_main"),
    MY_LOCATION("my_location");

    private String type;

    private AdPlaceType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
