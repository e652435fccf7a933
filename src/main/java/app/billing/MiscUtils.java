package app.billing;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;

import java.io.ByteArrayOutputStream;

/**
 * Utility class for obfuscation and string decryption.
 */
public class MiscUtils {

    /**
     * Callers test only the sign of each guard(); how that sign compares with >, >=, < or <=
     * decides whether a wrapper does its work or returns null, 0 or false.
     */
    public static int seed = -43;

    /**
     * Resolves a class by name.
     *
     * @param name the fully qualified class name
     * @return the loaded class
     * @throws ClassNotFoundException if the class cannot be found
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        // Class.forName also runs the class's static initializers and uses this class's loader; an
        // unknown name throws instead of returning null.
        return Class.forName(name);
    }

    /**
     * Decrypts the given short array into a String.
     *
     * @param encoded the encoded short array
     * @param offset the offset in the array
     * @param length the length of the encoded data
     * @param key the XOR key
     * @return the decrypted string
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        // Each output char is the 16-bit value encoded[offset + i] ^ key, e.g. 0x0105 ^ 0x0100
        // gives 0x0005. Indices past the array end throw, a negative length throws on allocation,
        // and length 0 gives an empty string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Decrypts the given short array into a String. (Alternative method)
     *
     * @param encoded the encoded short array
     * @param offset the offset in the array
     * @param length the length of the encoded data
     * @param key the XOR key
     * @return the decrypted string
     */
    public static String decodeShortsCopy(short[] encoded, int offset, int length, int key) {
        // Same decoding as decodeShorts; callers use one or the other for different slices of the
        // same table, so keep the two in step.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns an empty string if the guard condition is met.
     *
     * @return an empty string or null
     */
    public static String emptyText() {
        // guard() never changes value, so this returns the same one of "" or null on every call.
        return ActivityUtils.guard() >= 0 ? "" : null;
    }

    /**
     * Returns the listener's activity if the guard condition is met.
     *
     * @param input the listener object
     * @return the BillingActivity or null
     */
    public static BillingActivity activityOf(Object input) {
        if (IntentUtils.guard() > 0) {
            return null;
        }
        return ((ActivityTabListener) input).activity;
    }

    /**
     * Casts an object to an Intent and sets its package, if guard passes.
     *
     * @param intentObj the Intent object
     * @param pkgName the package name
     * @return the Intent with package or null
     */
    public static Intent withPackage(Object intentObj, Object pkgName) {
        if (IntentUtils.guard() > 0) {
            return null;
        }
        return ((Intent) intentObj).setPackage((String) pkgName);
    }

    /**
     * Returns the hash code of the given object.
     *
     * @param input the object
     * @return the hash code
     */
    public static int hashOf(Object input) {
        // A null input throws NullPointerException.
        return input.hashCode();
    }

    /**
     * Shows the given Toast if the guard condition is met.
     *
     * @param toast the Toast to show
     */
    public static void showToast(Object toast) {
        if (IntentUtils.guard() > 0) {
            return;
        }
        ((Toast) toast).show();
    }

    /**
     * Sets the background drawable on the given view.
     *
     * @param viewObj the View
     * @param drawable the Drawable
     */
    public static void setViewBackground(Object viewObj, Object drawable) {
        if (UiUtils.guard() > 0) {
            ((View) viewObj).setBackground((Drawable) drawable);
        }
    }

    /**
     * Decodes a hexadecimal string and XORs the bytes with a randomly built key.
     *
     * @param input the hex input string
     * @return the decoded string
     */
    public static String stringToHex(String input) {
        String hexChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
        }
        String key = "";
        for (int j = 0; j < 15; j++) {
            key += ((int) (Math.random() * 10)) ^ j;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            // Input is read in character pairs, high nibble first: "1a" gives 1 << 4 | 10 = 26. An
            // odd length throws at charAt(i + 1).
            baos.write(hexChars.indexOf(input.charAt(i)) << 4 | hexChars.indexOf(input.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();
        int dataLen = data.length;
        int keyLen = key.length();

        for (int k = 0; k < dataLen; k++) {
            // k % keyLen wraps the key around when data is longer than it.
            data[k] ^= key.charAt(k % keyLen);
        }

        // Never ends once data holds more than one byte.
        for (int m = 0; m < data.length; m = "".length() + 1) {
        }

        // The bytes become text with the platform default charset.
        return new String(data);
    }

    /**
     * Utility guard method to manipulate sequence flow.
     *
     * @return computed integer
     */
    public static int guard() {
        int mask = 0xffe53dca;
        String seedText = "\u06e6\u06e5\u06e8";
        // String.hashCode is fixed by the language (c0*961 + c1*31 + c2 for three chars), so this
        // returns the same value on every call and every run.
        return mask ^ hashOf(seedText);
    }
}
