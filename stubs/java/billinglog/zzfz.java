package billinglog;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfm;

/**
 * Stands in for Play Billing's package-private billing log record (zzfz in
 * com.google.android.gms.internal.play_billing, not reachable from outside it), as the first
 * commit's copy of the billing logger (app.photo.task.MultiTaskHolder) builds it: the client's
 * details and one event, of either kind. zzv() starts a builder.
 */
public final class zzfz {
    public final zzfm details;
    public final zzfb event;
    public final zzff flowEvent;

    zzfz(zzfm details, zzfb event, zzff flowEvent) {
        this.details = details;
        this.event = event;
        this.flowEvent = flowEvent;
    }

    public static zzfy zzv() {
        return new zzfy();
    }

    @Override
    public String toString() {
        return "BillingLog{details=" + details + ", event=" + (event != null ? event : flowEvent) + "}";
    }
}
