package app.util.hex;

/**
 * Stands in for a part of kotlin-stdlib's kotlin.text.StringsKt facade chain (the stdlib keeps the
 * parts to itself), the super of HexCodecBase; no member of it is called.
 */
public abstract class PlayerStateListener {
}
