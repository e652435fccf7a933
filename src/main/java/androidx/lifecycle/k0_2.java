package androidx.lifecycle;

public final class k0_2 implements kotlin.jvm.functions.Function1 {
    public final Y5.c_2 a;
    public final o_2 b;
    public final l0_2 c;

    public k0_2(Y5.c_2 coroutineDispatcher, o_2 dispatcher, l0_2 callback) {
        this.a = coroutineDispatcher;
        this.b = dispatcher;
        this.c = callback;
    }

    // Runs the callback through the coroutine dispatcher when it needs dispatching, otherwise directly.
    @Override
    public final Object invoke(Object argument) {
        Throwable cause = (Throwable) argument;
        D5.j_2 context = D5.j_2.a;
        // Both paths end in b(c) on the dispatcher. Only where it runs differs: through the
        // coroutine dispatcher with mode 1, or directly.
        if(this.a.I(context)) {
            this.a.z(context, new j0_2(this.b, this.c, 1));
        }
        else {
            this.b.b(this.c);
        }
        // Returns z5.l.a whichever path ran.
        return kotlin.Unit.INSTANCE;
    }
}
