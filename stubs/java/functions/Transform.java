package functions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for DataStore's transform: the suspend function (current data -> new data) that an
 * update applies.
 */
public interface Transform extends Function2<Object, Continuation<Object>, Object> {
}
