/*
 * Declares a one-argument callable whose invoke maps an Object to an Object.
 */
package M5;

public interface l extends z5.a {

	Object invoke(Object p0);

}
