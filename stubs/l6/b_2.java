package l6;

/** Stand-in: the component container (R8-renamed library internals) a component factory is handed. */
public interface b_2 {
}
