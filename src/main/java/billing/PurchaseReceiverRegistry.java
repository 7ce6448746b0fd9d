package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.List;

/**
 * Holds the receiver that hears the outcome of a purchase flow from ProxyBillingActivity and hands
 * it to the purchases listener. Without a listener nothing is registered.
 */
public final class PurchaseReceiverRegistry {
    public final Receiver receiver;
    private final Context context;
    private final EventLogger eventLogger;
    private boolean registered;

    public PurchaseReceiverRegistry(Context context, PurchasesUpdatedListener listener, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.receiver = new Receiver(listener);
        if (listener != null) {
            IntentFilter filter = new IntentFilter(ProxyBillingActivity.ACTION_PURCHASES_UPDATED);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            registered = true;
        }
    }

    public PurchaseReceiverRegistry(Context context, EventLogger eventLogger) {
        this(context, null, eventLogger);
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public final class Receiver extends BroadcastReceiver {
        public final PurchasesUpdatedListener listener;

        Receiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            int code = zzb.zzb(extras, "BillingBroadcastManager");
            BillingResult result = b_2.a(code, zzb.zzg(extras, "BillingBroadcastManager"));
            List<Purchase> purchases = PurchasesQueryTask.purchasesFrom(extras);
            if (code != 0) {
                eventLogger.logEvent(LogEventFactory.create(23, 2, result));
            }
            if (listener != null) {
                listener.onPurchasesUpdated(result, code == 0 ? purchases : null);
            }
        }
    }
}
