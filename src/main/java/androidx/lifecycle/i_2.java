package androidx.lifecycle;

public interface i_2 {
    /**
     * Implementers supply both default creation extras and a default factory.
     */
    o0.b_2 getDefaultViewModelCreationExtras();

    f0_2 getDefaultViewModelProviderFactory();
}
