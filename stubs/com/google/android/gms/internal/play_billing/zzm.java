// Stand-in for com.google.android.gms.internal.play_billing.zzm (Play Billing library internals, under
// the SDK's own obfuscated names): the bound Play Store billing service. No such service exists on
// this host, so nothing ever implements it.
package com.google.android.gms.internal.play_billing;

public interface zzm {
}
