/*
 * Ties an observer to a lifecycle owner. The observer counts as active while the owner's state is
 * STARTED or later. It is handed back to the D_2 once the owner reaches DESTROYED.
 */
package androidx.lifecycle;

public final class B_2 extends C_2 implements u_2 {

    public final w_2 e;
    public final D_2 f;

    public B_2(D_2 liveData, w_2 owner, F_2 observer) {
        super(liveData, observer);
        this.f = liveData;
        this.e = owner;
    }

    @Override
    public final void b() {
        this.e.getLifecycle().b(this);
    }

    // Removes the observer once the owner is destroyed, otherwise updates the active flag until the state settles.
    @Override
    public final void c(w_2 source, m_2 event) {
        n_2 state = ((y_2) this.e.getLifecycle()).d;
        if (state == n_2.DESTROYED) {
            this.f.g(this.a);
            return;
        }
        n_2 previousState = null;
        // The state is re-read after each update because a(...) runs D_2 callbacks that may move
        // the lifecycle again.
        while (previousState != state) {
            this.a(this.h());
            previousState = state;
            state = ((y_2) this.e.getLifecycle()).d;
        }
    }

    @Override
    public final boolean g(w_2 owner) {
        // Matches only the exact owner instance this observer was built with.
        return this.e == owner;
    }

    @Override
    public final boolean h() {
        // Depends on n_2's declaration order: every state declared at or after STARTED counts as
        // active.
        return ((y_2) this.e.getLifecycle()).d.compareTo(n_2.STARTED) >= 0;
    }
}
