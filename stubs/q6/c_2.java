package q6;

/** Stand-in: the deferred value that is not available yet (R8-renamed library internals). */
public abstract class c_2 implements b_2 {
}
