package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Loading this class runs the range check below once.
 */
public abstract class FlowDefaults {
    public static final int marker;

    static {
        marker = 0;
        // The checked value is not kept.
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
