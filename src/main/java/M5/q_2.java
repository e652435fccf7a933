/*
 * Declares a three-argument callable whose invoke returns an Object from all inputs.
 */
package M5;

public interface q_2 extends z5.a {

	Object invoke(Object p0, Object p1, Object p2);

}
