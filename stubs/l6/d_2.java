package l6;

/** Stand-in: a component factory (R8-renamed library internals): c builds the component from the container. */
public interface d_2 {
    Object c(b_2 container);
}
