// Stand-in for Play Billing's internal immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzaf {
    /** The empty list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
