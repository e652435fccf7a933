/*
 * Base for a single-element coroutine context identified by a fixed Key. Lookup, removal and
 * combination are delegated to AdManager's static helpers, while fold applies the operation once
 * to this element.
 */
package coroutines.context;

import app.context.AdManager;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements Element {
  public final Key key;

  public AbstractContextElement(Key key) {
    this.key = key;
  }

  @Override
  public CoroutineContextNode minusKey(Key key) {
    return AdManager.minusKey(this, key);
  }

  @Override
  public Element get(Key key) {
    return AdManager.get(this, key);
  }

  @Override
  public final CoroutineContextNode plus(CoroutineContextNode context) {
    return AdManager.plus(this, context);
  }

  @Override
  public final Key getKey() {
    return this.key;
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return operation.invoke(initial, this);
  }
}
