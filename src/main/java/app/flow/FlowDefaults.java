package app.flow;

import config.Checks;

/**
 * Loading this class runs the range check below once.
 */
public abstract class FlowDefaults {
    public static final int marker;

    static {
        marker = 0;
        // The checked value is not kept.
        Checks.checkRange(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
