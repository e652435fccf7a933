package datastore;

import androidx.datastore.core.DataStore;

import flows.ValueFlow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stands in for the DataStore a preferences store wraps, under the name the shrunk code gives it:
 * its data and its updateData, passed to the real DataStore (the step is the suspending
 * transform, the handle the caller's continuation).
 */
public class BackingStore {
    public final DataStore<Object> store;

    public BackingStore(DataStore<Object> store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    public Object updateData(Object step, Object continuation) {
        return store.updateData((Function2<Object, Continuation<? super Object>, Object>) step,
                (Continuation<? super Object>) continuation);
    }

    public ValueFlow getData() {
        return new ValueFlow() {
            @Override
            public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
                return store.getData().collect(collector, continuation);
            }
        };
    }
}
