// Stand-in for com.google.android.gms.internal.play_billing.zzak (Play Billing library internals, under
// the SDK's own obfuscated names): the first item of a list, or a default.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {
    private zzak() {}

    public static <T> T zza(Iterable<? extends T> items, T defaultValue) {
        if (items == null) return defaultValue;
        Iterator<? extends T> it = items.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
