package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

/**
 * IntentUtils provides utility functions related to intent processing, decoding, and decryption.
 */
public class IntentUtils {

    /**
     * Decodes XOR-encoded shorts to a String.
     *
     * @param encodedChars the encoded short array
     * @param start the start index
     * @param length the number of chars to decode
     * @param key the XOR key
     * @return the decoded string
     */
    public static String decodeShorts(short[] encodedChars, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Same XOR decoding as the other helpers; start + length must not pass the array end.
            result[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Wraps around Intent.createChooser if guard condition passes.
     *
     * @param intent Intent to be chosen
     * @param title Chooser dialog title as CharSequence
     * @return a chooser Intent or null
     */
    public static Intent createChooser(Object intent, Object title) {
        if (ActivityUtils.guard() < 0) {
            return null;
        }
        // The CharSequence cast selects the title parameter of createChooser; an object of another
        // type throws ClassCastException.
        return Intent.createChooser((Intent) intent, (CharSequence) title);
    }

    /**
     * Parses a URI string if guard condition is satisfied.
     *
     * @param uriStr the string to parse as a URI
     * @return parsed Uri or null
     */
    public static Uri parseUri(Object uriStr) {
        if (UiUtils.guard() < 0) {
            return null;
        }
        // Uri.parse does not validate its input; a malformed string gives back a Uri instead of
        // throwing.
        return Uri.parse((String) uriStr);
    }

    /**
     * Finishes an Activity if the guard condition passes.
     *
     * @param activity the Activity object
     */
    public static void finishActivity(Object activity) {
        if (MiscUtils.guard() >= 0) {
            return;
        }
        ((Activity) activity).finish();
    }

    /**
     * Decrypts a string from its hex representation using XOR obfuscation.
     *
     * @param hexInput input string in hex format
     * @return the decrypted string
     */
    public static String decrypt(String hexInput) {
        String hexKey = "";
        String byteKey = "";

        // Build a hex map for bytes 0-14
        for (int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
        }

        // Create a random-ish XOR key string
        for (int i = 0; i < 15; i++) {
            byteKey += ((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexInput.length() / 2);

        for (int i = 0; i < hexInput.length(); i += 2) {
            // Each pair of hex chars becomes one byte, high nibble first, so the input length must
            // be even.
            baos.write(hexKey.indexOf(hexInput.charAt(i)) << 4 | hexKey.indexOf(hexInput.charAt(i + 1)));
        }

        byte[] rawBytes = baos.toByteArray();
        int byteLen = rawBytes.length;
        int keyLen = byteKey.length();

        for (int m = 0; m < byteLen; m++) {
            // m % keyLen cycles the key over data longer than it.
            rawBytes[m] ^= byteKey.charAt(m % keyLen);
        }

        // Never ends once rawBytes holds more than one byte.
        for (int n = 0; n < rawBytes.length; n = "".length() + 1) {
        }

        return new String(rawBytes);
    }

    /**
     * Adds a string extra to an Intent if guard condition is met.
     *
     * @param intent the Intent object
     * @param key the key
     * @param value the value
     * @return the modified Intent or null
     */
    public static Intent putStringExtra(Object intent, Object key, Object value) {
        if (MiscUtils.guard() >= 0) {
            return null;
        }
        // The String casts select putExtra(String, String), so the value must be read back with
        // getStringExtra.
        return ((Intent) intent).putExtra((String) key, (String) value);
    }

    /**
     * Static guard method for internal logic.
     *
     * @return guard value
     */
    public static int guard() {
        String data = "\u06e8\u06e4\u06e4";
        // The hash of a literal is fixed, so every caller sees the same sign on each call.
        return 0xffe536a5 ^ MiscUtils.hashOf(data);
    }

    /**
     * Static seed value.
     */
    public static int seed = 0xffffffed;
}
