/*
 * Abstract class with no members, extending PlayerStateListener unchanged.
 */
package app.util.hex;

public abstract class HexCodecBase extends PlayerStateListener {
}
