package J7;

/**
 * Stands in for retrofit's Utils under its shrunk name: o rethrows what no caller should swallow.
 */
public final class Y_2 {
    private Y_2() {
    }

    public static void o(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
