package z5;

/**
 * kotlin.Function under the shrunk name that the M5 function interfaces extend.
 */
public interface a extends kotlin.Function<Object> {
}
