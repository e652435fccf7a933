package a7;

public final class l extends b_2 {
    // Class initialization always fails.
    static {
        // The instance is discarded, and the throw below runs regardless.
        new l();
        if (true) {
            throw null;
        }
    }
}
