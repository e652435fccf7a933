/*
 * Runnable that applies one observer change to a Lifecycle. Mode 0 adds the observer, and any
 * other mode removes it.
 */
package androidx.lifecycle;

public final class j0_2 implements Runnable {
    public final int a;
    public final Lifecycle b;
    public final LifecycleObserver c;

    public j0_2(Lifecycle dispatcher, LifecycleObserver callback, int mode) {
        this.a = mode;
        this.b = dispatcher;
        this.c = callback;
    }

    @Override
    public final void run() {
        // k0_2 passes mode 1 to defer a removal onto its dispatcher.
        switch(this.a) {
            case 0: {
                this.b.addObserver(this.c);
                return;
            }
            default: {
                this.b.removeObserver(this.c);
                return;
            }
        }
    }
}
