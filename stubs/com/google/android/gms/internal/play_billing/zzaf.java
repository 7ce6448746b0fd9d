// Stand-in for com.google.android.gms.internal.play_billing.zzaf (Play Billing library internals, under
// the SDK's own obfuscated names): zzk() is the empty immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzaf {
    private zzaf() {}

    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
