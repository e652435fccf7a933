/*
 * A Target implementation with no members, shared through the static INSTANCE field.
 */
package app.singletons;

public final class EmptyTarget implements Target {

  public static final EmptyTarget INSTANCE = new EmptyTarget();
}
