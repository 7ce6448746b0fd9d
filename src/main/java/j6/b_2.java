/*
 * Listens to measurement events and forwards those whose name is in the c_2 filter's set. It puts
 * the mapped name, or the raw name when no mapping exists, under "events" and calls the filter's b
 * listener with code 2.
 */
package j6;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhb;

public final class b_2 implements AppMeasurementSdk.OnEventListener {
    public final c_2 a_4;

    public b_2(c_2 filter) {
        this.a_4 = filter;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (!this.a_4.a.contains(name)) {
            return;
        }
        Bundle extras = new Bundle();
        zzjb events = a.a;
        // Report the mapped event name when one exists, else the raw one
        String mappedName = zzhb.zza(name);
        extras.putString("events", mappedName != null ? mappedName : name);
        ((n6.b_2) this.a_4.b).a(2, extras);
    }
}
