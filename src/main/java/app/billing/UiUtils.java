package app.billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * UiUtils is responsible for handling UI-related utility functions.
 */
public class UiUtils {

    /**
     * Decodes a string from a short array using XOR with the provided key.
     *
     * @param shorts array of encoded characters
     * @param offset offset in the array to start
     * @param length number of characters to decode
     * @param key XOR key to decrypt characters
     * @return decoded string
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Same XOR decoding as MiscUtils.decodeShorts; the char cast keeps the low 16 bits.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Sets the type of an Intent after checking guard condition.
     *
     * @param intentObj the Intent object (raw type)
     * @param type the MIME type
     * @return updated Intent or null if guard fails
     */
    public static Intent withType(Object intentObj, Object type) {
        // Null comes back when ActivityUtils.guard() is zero or below; the casts throw
        // ClassCastException for other types.
        if (ActivityUtils.guard() <= 0) {
            return null;
        }
        return ((Intent) intentObj).setType((String) type);
    }

    /**
     * Decrypts a hexadecimal string using a key derived at runtime.
     *
     * @param hexInput input string in hexadecimal format
     * @return decoded string
     */
    public static String decrypt(String hexInput) {
        String hexKey = "";
        String keyPart = "";

        for (int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
        }
        for (int i = 0; i < 15; i++) {
            keyPart += ((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(hexInput.length() / 2);

        for (int i = 0; i < hexInput.length(); i += 2) {
            // Hex is read two chars at a time, high nibble first, so an odd-length input throws at
            // charAt(i + 1).
            buffer.write(hexKey.indexOf(hexInput.charAt(i)) << 4 | hexKey.indexOf(hexInput.charAt(i + 1)));
        }

        byte[] byteData = buffer.toByteArray();

        // Never ends: the flag is set back to "a" on every pass.
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }

        int flagLen = flag.length();
        int keyLen = keyPart.length();

        for (int i = 0; i < flagLen; i++) {
            byteData[i] ^= keyPart.charAt(i % keyLen);
        }

        // Never ends once byteData holds more than one byte.
        for (int spin = 0; spin < byteData.length; spin = "".length() + 1) {
        }

        return new String(byteData);
    }

    /**
     * Sets visibility of a View.
     *
     * @param viewObj the View object (raw type)
     * @param visibility visibility constant (e.g., View.VISIBLE)
     */
    public static void setVisibility(Object viewObj, int visibility) {
        // The view is left unchanged unless ActivityUtils.guard() is positive.
        if (ActivityUtils.guard() > 0) {
            ((View) viewObj).setVisibility(visibility);
        }
    }

    /**
     * Returns the guard value.
     *
     * @return calculated guard value
     */
    public static int guard() {
        int constant = 0x1ac15d;
        String stringSeed = "\u06e6\u06e0\u06e3";
        // A constant XOR the fixed hash of a three-char literal, so the result never changes
        // between calls; only its sign is used.
        return constant ^ MiscUtils.hashOf(stringSeed);
    }

    /**
     * Returns a string resource.
     *
     * @param contextObj context object
     * @param resId resource ID
     * @return resource string or null
     */
    public static String getStringRes(Object contextObj, int resId) {
        if (MiscUtils.guard() < 0) {
            // Only reached when MiscUtils.guard() is negative; otherwise null is returned and
            // callers must cope.
            return ((Context) contextObj).getString(resId);
        }
        return null;
    }

    /**
     * Returns a Toast object if guard passes.
     *
     * @param contextObj context
     * @param msg message text
     * @param length toast duration
     * @return Toast
     */
    public static Toast makeToast(Object contextObj, Object msg, int length) {
        if (ActivityUtils.guard() <= 0) {
            return null;
        }
        // The casts select Toast.makeText(Context, CharSequence, int); the toast is only built
        // here, not shown.
        return Toast.makeText((Context) contextObj, (CharSequence) msg, length);
    }

    /**
     * Set to true by default.
     */
    public static boolean enabled = true;
}
