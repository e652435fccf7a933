package protocol;

/**
 * Stands in for Apache HttpCore's HttpContext: attributes of one HTTP execution.
 */
public interface HttpContext {
    void setAttribute(Object value, String name);
}
