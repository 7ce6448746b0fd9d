package billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzii;
import com.google.android.gms.internal.play_billing.zzis;

/**
 * Builds the events EventLogger writes: a failure with its reason, or a plain operation.
 */
public final class LogEventFactory {
    public static zzhy create(int reason, int operation, BillingResult result) {
        try {
            zzie resultBuilder = zzii.zzv();
            resultBuilder.zzk(result.getResponseCode());
            resultBuilder.zzj(result.getDebugMessage());
            resultBuilder.zzl(reason);
            zzhx builder = zzhy.zzv();
            builder.zzi(resultBuilder);
            builder.zzj(zzis.zzv().zzi(operation).zzc());
            return builder.zzc();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static zzic createLegacy(int operation) {
        zzib builder = zzic.zzv();
        builder.zzi(zzis.zzv().zzi(operation).zzc());
        return builder.zzc();
    }
}
