package s4;

import n4.m_2;
import transport.TaskRequest;

/** Stand-in: the datatransport scheduler (R8-renamed library internals): d stores events, a schedules uploads. */
public class b_2 {
    public final Store d;
    public final WorkScheduler a;

    public b_2(Store d, WorkScheduler a) {
        this.d = d;
        this.a = a;
    }

    public interface Store {
        void P(TaskRequest transportContext, m_2 event);
    }

    public interface WorkScheduler {
        void a(TaskRequest transportContext, int attempt);
    }
}
