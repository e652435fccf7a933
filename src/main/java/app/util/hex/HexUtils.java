/*
 * Builds hexadecimal lookup tables in static initializers when the class loads, each indexed by a
 * byte value or character code from 0 to 255; lowerHexPairs is the one table held in a field.
 */
package app.util.hex;

/**
 * Lookup tables for hexadecimal processing.
 *
 */
public abstract class HexUtils {

    private final static String HEX_DIGITS = "0123456789abcdef";

    private final static String HEX_DIGITS_UPPER = "0123456789ABCDEF";

    /**
     * Pairs of characters for all lower case bytes (0..255).
     */
    public final static int[] lowerHexPairs = new int[256];

    static {
        // Each entry packs two characters, the high nibble's digit in bits 8 to 15 and the low
        // nibble's in bits 0 to 7; for i = 171, 'a' (97) and 'b' (98) give (97 << 8) | 98 = 24930.
        for (int i = 0; i < 256; i++) lowerHexPairs[i] = ((int) HEX_DIGITS.charAt(i >> 4) << 8) | HEX_DIGITS.charAt(i & 15);
    }

    static {
        // Pairs of characters for all upper case bytes (0..255).
        int[] upperHexPairs = new int[256];
        for (int i = 0; i < 256; i++) upperHexPairs[i] = ((int) HEX_DIGITS_UPPER.charAt(i >> 4) << 8) | HEX_DIGITS_UPPER.charAt(i & 15);
    }

    static {
        // Value of each character in range 0..15, -1 for non-hex characters.
        int[] hexValues = new int[256];
        // Every slot starts at -1 so non-hex characters stay -1; both digit sets are then written,
        // so 'a' and 'A' each map to 10.
        for (int i = 0; i < 256; i++) hexValues[i] = -1;
        for (int i = 0; i < HEX_DIGITS.length(); i++) {
            char c = HEX_DIGITS.charAt(i);
            hexValues[(int) c] = i;
        }
        for (int i = 0; i < HEX_DIGITS_UPPER.length(); i++) {
            char c = HEX_DIGITS_UPPER.charAt(i);
            hexValues[(int) c] = i;
        }
    }

    static {
        long[] bulkHexValues = new long[256];
        // Same mapping as above in a long array, where -1 sets all 64 bits.
        for (int i = 0; i < 256; i++) bulkHexValues[i] = -1;
        for (int i = 0; i < HEX_DIGITS.length(); i++) {
            char c = HEX_DIGITS.charAt(i);
            bulkHexValues[(int) c] = i;
        }
        for (int i = 0; i < HEX_DIGITS_UPPER.length(); i++) {
            char c = HEX_DIGITS_UPPER.charAt(i);
            bulkHexValues[(int) c] = i;
        }
    }


}
