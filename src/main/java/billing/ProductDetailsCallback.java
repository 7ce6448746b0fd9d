package billing;

import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * kind 0 (future, timeout runnable): cancels a task that has not finished and runs its timeout
 * runnable. kind 1 (client, listener): tells a product details listener that the query timed out.
 */
public final class ProductDetailsCallback implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public ProductDetailsCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Future future = (Future) first;
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (second != null) {
                    ((Runnable) second).run();
                }
            }
            return;
        }
        ((ProductDetailsResponseListener) second).onProductDetailsResponse(b_2.m, new ArrayList<>());
    }
}
