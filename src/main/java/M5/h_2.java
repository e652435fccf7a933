/*
 * Extends z5.a and declares no members of its own beyond that type.
 */
package M5;

public interface h_2 extends z5.a {

}
