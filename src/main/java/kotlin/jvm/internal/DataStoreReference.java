/*
 * A Kotlin callable reference, with no bound receiver, to a dataStore getter that takes a Context
 * and returns a DataStore. computeReflected returns the instance itself, and invoke calls
 * callDataStore and then throws instead of returning.
 */
package kotlin.jvm.internal;

import app.reflect.DataStoreCallable;
import app.reflect.Reflected;

public final class DataStoreReference extends CallableReference implements DataStoreCallable {

    public final void callDataStore() {
        ((DataStoreReference) getReflected()).callDataStore();
    }

    @Override
    public final Reflected computeReflected() {
        return this;
    }

    @Override
    public final Object invoke(Object receiver0, Object value) {
        callDataStore();
        throw null;
    }

    public DataStoreReference(Class owner) {
        super(NO_RECEIVER, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", false);
    }
}
