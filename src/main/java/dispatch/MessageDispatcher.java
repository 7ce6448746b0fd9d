/*
 * Provides a lazily created dispatcher whose Handler runs on the main looper. The handler accepts
 * messages whose what is 0 and whose obj is an Entry, checks them under the shared lock and
 * reports them as handled. Any other what is left to default handling, and a null obj throws
 * NullPointerException.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MessageDispatcher {
    public static MessageDispatcher instance;
    @NonNull public final Object lock;
    @NonNull public final Handler handler;

    public MessageDispatcher() {
        lock = new Object();
        // Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends
        // the message.
        handler = new Handler(Looper.getMainLooper(), new MessageDispatcher.MessageCallback());
    }

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public static final class Entry {}

    private final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(@NonNull Message message) {
            if (message.what != 0) {
                // Returning false lets the Handler go on to its own handleMessage for other
                // message codes.
                return false;
            } else {
                // An obj that is not an Entry fails this cast with ClassCastException.
                MessageDispatcher.Entry entry = (MessageDispatcher.Entry) message.obj;

                synchronized (MessageDispatcher.this.lock) {
                    if (entry == null || entry == null) {
                        throw new NullPointerException();
                    }
                }
                return true;
            }
        }
    }
}
