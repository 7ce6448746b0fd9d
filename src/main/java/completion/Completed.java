package completion;

/**
 * The single value a finished wait resumes with.
 */
public final class Completed {
    public static final Completed INSTANCE = new Completed();

    private Completed() {
    }
}
