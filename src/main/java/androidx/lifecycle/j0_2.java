package androidx.lifecycle;

public final class j0_2 implements Runnable {
    public final int a;
    public final o_2 b;
    public final l0_2 c;

    public j0_2(o_2 dispatcher, l0_2 callback, int mode) {
        this.a = mode;
        this.b = dispatcher;
        this.c = callback;
    }

    @Override
    public final void run() {
        // Mode 0 calls a. Every other mode calls b, and k0_2 uses mode 1.
        switch(this.a) {
            case 0: {
                this.b.a(this.c);
                return;
            }
            default: {
                this.b.b(this.c);
                return;
            }
        }
    }
}
