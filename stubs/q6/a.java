package q6;

/** Stand-in: a handler (R8-renamed library internals) told once a deferred value is available. */
public interface a {
}
