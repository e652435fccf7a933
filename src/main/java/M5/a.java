/*
 * Declares a callable that takes no arguments and returns an Object result.
 */
package M5;

public interface a extends z5.a {

	Object invoke();

}
