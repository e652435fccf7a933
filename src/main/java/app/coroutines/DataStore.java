/*
 * Contract for a store that exposes its data as a Collectable and offers a suspending collectWith
 * taking a two-argument function.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.Collectable;
import kotlin.jvm.functions.Function2;

public interface DataStore {
    Object collectWith(Function2 transform, ContinuationImpl continuation);

    Collectable getData();
}
