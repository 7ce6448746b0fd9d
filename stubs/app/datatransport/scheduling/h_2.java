package app.datatransport.scheduling;

/** Stand-in: the datatransport uploader (R8-renamed library internals): i is the store whose a() resets it. */
public class h_2 {
    public final Store i;

    public h_2(Store i) {
        this.i = i;
    }

    public interface Store {
        void a();
    }
}
