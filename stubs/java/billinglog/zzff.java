package billinglog;

/**
 * Stands in for Play Billing's package-private log event of a purchase flow (zzff in
 * com.google.android.gms.internal.play_billing, not reachable from outside it), as the first
 * commit's copy of the billing logger (app.photo.task.MultiTaskHolder) passes it on.
 */
public final class zzff {
}
