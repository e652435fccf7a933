/*
 * Declares a two-argument callable whose invoke returns an Object from both inputs.
 */
package M5;

public interface p_2 extends z5.a {

	Object invoke(Object p0, Object p1);

}
