package app.coroutine;

/** The coroutine continuation GeoUtils.startCoroutine completes into. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
