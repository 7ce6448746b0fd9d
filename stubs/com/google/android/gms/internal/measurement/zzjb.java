// Stand-in for com.google.android.gms.internal.measurement.zzjb (measurement internals, under the SDK's
// obfuscated names): only its type is used.
package com.google.android.gms.internal.measurement;

public final class zzjb {
}
