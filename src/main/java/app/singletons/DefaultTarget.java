/*
 * A Target implementation with no members, shared through the static INSTANCE field.
 */
package app.singletons;

public final class DefaultTarget implements Target {

  public static final DefaultTarget INSTANCE = new DefaultTarget();
}
