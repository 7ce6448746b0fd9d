/*
 * Holds one place from a search or a geocoding reply; Gson serializes it for request bodies and
 * for saved history. Zero latitude and longitude mark a place that has not been resolved yet.
 * isPendingAutoComplete picks out autocomplete entries that still need geocoding. isComplete
 * requires non-zero coordinates plus a non-empty address and country.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LocationResult implements Serializable {

  public String placeIdOfGoogleMap;
  public String primaryTextOfGoogleMap;
  public double latitude;
  public double longitude;
  public String search;
  public String address;
  public String region;
  public String region_short;
  public String city;
  public String country;
  public String countryCode;
  public String source;
  public boolean geocodingOnLocal;
  public boolean isAutoComplete;

  public LocationResult() {
    this.geocodingOnLocal = false;
  }

  public final boolean isComplete() {
    return this.latitude != 0.0D && this.longitude != 0.0D && !TextUtils.isEmpty(this.address) && !TextUtils.isEmpty(this.country);
  }

  public final String getDisplayName() {
    // Places with a Google place id show their primary text; others show region and country joined
    // by a comma, for example "Ontario, Canada".
    return !TextUtils.isEmpty(this.placeIdOfGoogleMap) ? this.primaryTextOfGoogleMap : this.region + ", " + this.country;
  }

  @Override
  public final String toString() {
    return "latitude=" + this.latitude + "\nlongitude=" + this.longitude + "\nsearch=" + this.search + "\naddress=" + this.address + "\ncountryCode=" + this.countryCode;
  }

  public final boolean isPendingAutoComplete() {
    // Both coordinates must be exactly 0.0 and isAutoComplete must be set; places that already
    // have coordinates are returned unchanged by geocode.
    return this.latitude == 0.0D && this.longitude == 0.0D && this.isAutoComplete;
  }
}
