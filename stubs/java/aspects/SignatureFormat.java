package aspects;

/**
 * Stands in for AspectJ's StringMaker (middleStringMaker), under this name: how much of a signature
 * toString() spells out.
 */
public enum SignatureFormat {
    SHORT, MIDDLE, LONG
}
