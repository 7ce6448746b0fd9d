package app.state;

/** Marker for classes that watch a view's state (GeoUtils). */
public interface StateObserver {
}
