package transport;

/** The datatransport context an event store keeps events for (TaskCallback's insert payload). */
public class TaskRequest {
}
