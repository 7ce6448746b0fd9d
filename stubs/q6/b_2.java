package q6;

/** Stand-in: a deferred value (R8-renamed library internals): e registers a handler for it. */
public interface b_2 {
    void e(a handler);
}
