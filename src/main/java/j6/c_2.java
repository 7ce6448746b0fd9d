/*
 * Holds a set of event names and a listener, and registers a b_2 that filters measurement events
 * against that set.
 */
package j6;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class c_2 {
    public final HashSet a;
    public final i6.a.b_2 b;

    public c_2(AppMeasurementSdk sdk, i6.a.b_2 listener) {
        this.b = listener;
        sdk.registerOnMeasurementEventListener(new b_2(this));
        this.a = new HashSet();
    }
}
