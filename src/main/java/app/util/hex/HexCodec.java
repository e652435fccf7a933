/*
 * Abstract class with no members, extending HexCodecBase unchanged.
 */
package app.util.hex;

public abstract class HexCodec extends HexCodecBase {
}
