/*
 * A one-shot cancellation flag that runs the registered listener outside the lock. Cancelling a
 * second time does nothing, so cancel calls a listener at most once. The running flag makes a
 * listener change wait until a callback that is in progress has finished.
 */
package app.bundle;

import androidx.annotation.Nullable;

public final class CancellationSignal {
    public boolean cancelled;
    public OnCancelListener listener;
    public boolean running;

    public interface OnCancelListener {
        void onCancel();
    }

    public void cancel() {
        OnCancelListener cancelListenerLocal;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            running = true;
            cancelListenerLocal = listener;
        }
        try {
            if (cancelListenerLocal != null) {
                cancelListenerLocal.onCancel();
            }
        } finally {
            // Cleared in finally so that waiters in setOnCancelListener wake up even when the
            // listener throws.
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        synchronized (this) {
            // Blocks until cancel has finished calling the old listener; an interruption is
            // swallowed and the wait goes on.
            while (running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // If the signal is already cancelled, a newly set non-null listener is called at once,
            // outside the lock.
            if (!cancelled) {
                return;
            }
        }
        if (listener != null) {
            listener.onCancel();
        }
    }
}
