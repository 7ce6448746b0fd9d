/*
 * Stores a listener and registers a d_2 that reports measurement events to it.
 */
package j6;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class e_2 {
    public final i6.a.b_2 a;

    public e_2(AppMeasurementSdk sdk, i6.a.b_2 listener) {
        this.a = listener;
        sdk.registerOnMeasurementEventListener(new d_2(this));
    }
}
