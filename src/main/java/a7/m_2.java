package a7;

public final class m_2 extends b_2 {
    // Class initialization always fails.
    static {
        // The instance is discarded, and the throw below runs regardless.
        new m_2();
        if (true) {
            throw null;
        }
    }
}
