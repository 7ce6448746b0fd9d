/*
 * Forwards every measurement event with a non-null origin whose name is not in a.a. It packs the
 * name, the timestamp in milliseconds and the params into a bundle for the e_2 listener, with code
 * 3.
 */
package j6;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class d_2 implements AppMeasurementSdk.OnEventListener {
    public final e_2 a_4;

    public d_2(e_2 filter) {
        this.a_4 = filter;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin == null || a.a.contains(name)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putLong("timestampInMillis", timestamp);
        extras.putBundle("params", params);
        ((n6.b_2) this.a_4.a).a(3, extras);
    }
}
