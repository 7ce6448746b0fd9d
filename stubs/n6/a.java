package n6;

import java.util.HashSet;
import java.util.Set;

/** Stand-in: a deferred proxy (R8-renamed library internals): b is the current deferred, c the handlers kept while it waits. */
public class a {
    public q6.b_2 b;
    public final Set<q6.a> c = new HashSet<>();
}
