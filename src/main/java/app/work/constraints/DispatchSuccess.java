/*
 * Value type for a DispatchResult carrying an int reason; two instances are equal exactly when
 * their reasons match, and hashCode hashes the same int, so equal instances share a hash.
 */
package app.work.constraints;

public final class DispatchSuccess extends DispatchResult {

    public final int reason;

    public DispatchSuccess(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof DispatchSuccess)) {
            return false;
        }
        DispatchSuccess other = (DispatchSuccess) obj;
        return this.reason == other.reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.ads.a.i(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
