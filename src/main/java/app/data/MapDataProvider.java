package app.data;

/** Supplies the map a caller fills (GeoUtils hands out a sorted one). */
public interface MapDataProvider {
    Object createMap();
}
