package billinglog;

import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfm;

/**
 * Stands in for the builder of Play Billing's package-private billing log record (zzfy): zzk sets
 * the client's details, zzi or zzj the event, zzc builds the record.
 */
public final class zzfy {
    private zzfm details;
    private zzfb event;
    private zzff flowEvent;

    public zzfy zzk(zzfm details) {
        this.details = details;
        return this;
    }

    public zzfy zzi(zzfb event) {
        this.event = event;
        return this;
    }

    public zzfy zzj(zzff event) {
        this.flowEvent = event;
        return this;
    }

    public zzfz zzc() {
        return new zzfz(details, event, flowEvent);
    }
}
