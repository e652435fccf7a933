/*
 * Holds one shared table of eight integer identifiers, shapeIds, read statically.
 */
package app.editor.resources;

public abstract class ResourceIds {

	public static final int[] shapeIds = {
		2130968627,2130968628,2130968629,2130968630,
		2130968631,2130968632,2130968633,2130968634};

}
