package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;

/**
 * The client's connection to the store's billing service. When the service connects it asks which
 * API versions and features the store supports, marks the client connected and tells the listener;
 * after endConnection (disposed) the listener hears nothing more.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disposed;
    private final BillingClientImpl client;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        zzb.zzj("BillingClient", "Billing service connected.");
        // Only a service in this process answers here; the host has no Play Store.
        IInterface local = binder != null ? binder.queryLocalInterface(zzm.DESCRIPTOR) : null;
        zzm service = local instanceof zzm ? (zzm) local : null;
        BillingResult result;
        try {
            result = service != null ? setUp(service) : b_2.c;
        } catch (RemoteException e) {
            zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            result = b_2.l;
        }
        if (result.getResponseCode() == 0) {
            client.service = service;
            client.connectionState = 2;
        } else {
            client.service = null;
            client.connectionState = 0;
        }
        synchronized (lock) {
            if (listener != null && !disposed) {
                listener.onBillingSetupFinished(result);
            }
        }
    }

    private BillingResult setUp(zzm service) throws RemoteException {
        String packageName = client.applicationContext.getPackageName();
        int apiVersion = 0;
        for (int version : new int[]{17, 15, 9, 8, 6, 3}) {
            if (service.isBillingSupported(version, packageName, "inapp") == 0) {
                apiVersion = version;
                break;
            }
        }
        if (apiVersion == 0) {
            return b_2.c;
        }
        client.inAppItemsSupported = true;
        client.subscriptionsSupported = service.isBillingSupported(apiVersion, packageName, "subs") == 0;
        client.productDetailsSupported = apiVersion >= 17;
        client.skuPackageNameSupported = apiVersion >= 15;
        client.multiItemSupported = apiVersion >= 9;
        client.offerIdTokenSupported = apiVersion >= 9;
        client.extraParamsSupported = apiVersion >= 6;
        return b_2.k;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzk("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.connectionState = 0;
        synchronized (lock) {
            if (listener != null && !disposed) {
                listener.onBillingServiceDisconnected();
            }
        }
    }
}
