package r6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in: the shared executor (R8-renamed library internals) x_2's continuation names. */
public final class e0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private e0_2() {
    }
}
