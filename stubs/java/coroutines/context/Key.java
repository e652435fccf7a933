package coroutines.context;

/**
 * Stands in for the key type of the copied coroutine context (kotlin's CoroutineContext.Key).
 */
public interface Key {
}
