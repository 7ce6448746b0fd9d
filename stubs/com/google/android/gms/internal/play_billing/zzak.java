// Stand-in for Play Billing's internal list helper.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class zzak {
    /** The first element of the list, or the default when the list is empty. */
    public static Object zza(List list, Object defaultValue) {
        return list == null || list.isEmpty() ? defaultValue : list.get(0);
    }
}
