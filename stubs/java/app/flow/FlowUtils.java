package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stands in for kotlinx-coroutines' internal emitAll over a channel, under the name the shrunk code
 * gives it: every element the channel receives is emitted to the collector, through the real
 * FlowKt.emitAll (which keeps its own suspension state).
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object merge(Object collector, Object channel, boolean consume, Continuation continuation) {
        return FlowKt.emitAll((FlowCollector<Object>) collector, (ReceiveChannel<Object>) channel, continuation);
    }
}
