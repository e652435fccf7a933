/*
 * Minimal coroutine-context contract: elements are folded over or looked up and removed by Key,
 * and two contexts combine with plus.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContextNode {
  Object fold(Object initial, Function2 operation);
  Element get(Key key);
  CoroutineContextNode minusKey(Key key);
  CoroutineContextNode plus(CoroutineContextNode context);
}
