/*
 * Holds a parsed Photon reverse-geocoding reply, with fields mirroring the GeoJSON keys, and turns
 * each feature into a LocationResult. The address is built from the non-empty name and place
 * parts, in a fixed order, with exact repeats removed.
 */
package app.photon;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

/** Photon's reverse-geocoding answer (GeoJSON FeatureCollection), as PhotonReverseGeocodeTask parses it. */
public final class PhotonResponse {
  public List<Feature> features;

  public static final class Feature {
    public Geometry geometry;
    public Properties properties;
  }

  public static final class Geometry {
    /**
     * In GeoJSON order: longitude first, then latitude.
     */
    public double[] coordinates;
  }

  public static final class Properties {
    public String name;
    public String street;
    public String housenumber;
    public String city;
    public String state;
    public String country;
    public String countrycode;
  }

  /** One LocationResult a feature, nearest first; address is "name, street, city, state, country" without repeats. */
  public ArrayList<LocationResult> toLocations() {
    ArrayList<LocationResult> locations = new ArrayList<>();
    // Missing features give an empty list rather than null.
    if (features == null) return locations;
    for (Feature f : features) {
      Properties p = f.properties;
      LocationResult r = new LocationResult();
      // A feature without geometry, with fewer than two coordinates, or without properties throws
      // here or on the next lines. One bad feature aborts the whole list.
      r.longitude = f.geometry.coordinates[0];
      r.latitude = f.geometry.coordinates[1];
      // LinkedHashSet keeps first occurrences in order and drops exact duplicates. For example,
      // name "Paris", city "Paris" and country "France" give "Paris, France".
      LinkedHashSet<String> parts = new LinkedHashSet<>();
      // The house number is appended only when the street is also present: street "Main St" with
      // number "5" becomes "Main St 5", and a number without a street is dropped.
      for (String s : new String[]{p.name, p.housenumber == null || p.street == null ? p.street : p.street + " " + p.housenumber, p.city, p.state, p.country}) {
        if (!TextUtils.isEmpty(s)) parts.add(s);
      }
      r.address = TextUtils.join(", ", parts);
      r.region = p.state;
      r.city = p.city;
      r.country = p.country;
      r.countryCode = p.countrycode;
      r.source = "photon";
      locations.add(r);
    }
    return locations;
  }
}
