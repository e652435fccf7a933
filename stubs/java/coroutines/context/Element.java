package coroutines.context;

/**
 * Stands in for the element type of the copied coroutine context (kotlin's
 * CoroutineContext.Element, which the copy in coroutines.context does not reach): an element is a
 * context of its own and has a key.
 */
public interface Element extends CoroutineContextNode {
    Key getKey();
}
