package app.datatransport.scheduling;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import transport.TaskRequest;

/** The uploader's two stores as TaskCallback reads them: the events store and the dropped-events log. */
public final class EventStore {
    public final Store store;
    public final Logger logger;

    public EventStore(Store store, Logger logger) {
        this.store = store;
        this.logger = logger;
    }

    public interface Store {
        Object insert(TaskRequest context);
    }

    public interface Logger {
        void logEventDropped(int count, LogEventDropped.Reason reason, String logSource);
    }
}
