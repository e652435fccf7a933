/*
 * Base for an observer entry held by a D_2. Field b records whether this entry is active, and c
 * starts at -1. The D_2's count of active entries (its field c) is kept in step through a().
 */
package androidx.lifecycle;

public abstract class C_2 {
    public final F_2 a;
    public final D_2 d;
    public int c;
    public boolean b;

    public C_2(D_2 liveData, F_2 observer) {
        this.d = liveData;
        this.c = -1;
        this.a = observer;
    }

    public void b() {
    }

    public boolean g(w_2 owner) {
        return false;
    }

    public abstract boolean h();

    // Keeps the count of active observers and reports its changes between zero and non-zero.
    public final void a(boolean active) {
        // A call with the current state changes nothing, so the shared count moves by exactly one
        // per real transition.
        if (active == this.b) {
            return;
        }
        this.b = active;
        int change = active ? 1 : -1;
        D_2 liveData = this.d;
        int previousCount = liveData.c;
        liveData.c = change + previousCount;
        // liveData.d blocks re-entry: a nested call only adjusts the count and leaves it to the
        // outer loop to react.
        if (!liveData.d) {
            liveData.d = true;
            int count = previousCount;
            // Reconciles until the count stops moving. For example, going 0 to 1 calls e(); if e()
            // drops the count back to 0, the next pass sees 1 to 0 and calls f().
            while (true) {
                try {
                    int currentCount = liveData.c;
                    if (count == currentCount) {
                        break;
                    }
                    boolean becameInactive = count > 0 && currentCount == 0;
                    boolean becameActive = count == 0 && currentCount > 0;
                    if (becameActive) {
                        liveData.e();
                    }
                    else if (becameInactive) {
                        liveData.f();
                    }
                    count = currentCount;
                }
                catch (Throwable throwable) {
                    // Clears the guard before rethrowing so later transitions can still run the
                    // reconcile loop.
                    liveData.d = false;
                    throw throwable;
                }
            }
            liveData.d = false;
        }
        // Only an entry that ends up active is passed to liveData.c.
        if (this.b) {
            liveData.c(this);
        }
    }
}
