package v4;

/** The datatransport synchronization guard's critical section, as TaskCallback implements it. */
public interface Guard {
    interface Executable {
        Object execute();
    }
}
