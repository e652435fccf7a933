/*
 * Turns a slice of a short array into text by XOR-ing each element with one key and narrowing the
 * result to a char.
 */
package app.editor.task;

import app.billing.MiscUtils;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int seed = -35;

    /**
     * For example, shorts {100, 101} with offset 0, length 2 and key 1 give chars 101 and 100,
     * which is "ed". A length of 0 returns "" without touching the array, and a slice past the
     * array's end throws ArrayIndexOutOfBoundsException.
     */
    public static String decode(short[] shortVals, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char)(shortVals[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getSeed() {
        return 0x1AC25F ^ MiscUtils.hashOf("\u06e6\u06e7\u06e3");
    }


    public static String unscramble(String scrambledStr) {
        int loop;
        String nRegistersStr = "";
        String nonceStr = "";
        for (loop = 0; loop < 15; loop++) {
            nRegistersStr = nRegistersStr + Integer.toHexString(loop);
            int shifts = (int) (Math.random() * 10);
            nonceStr = nonceStr + (loop ^ shifts);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(scrambledStr.length() / 2);
        // Each pair of characters becomes one byte, high nibble then low, from their positions in
        // nRegistersStr; input of odd length throws at charAt(b + 1).
        for (int b = 0; b < scrambledStr.length(); b += 2) {
            baos.write(nRegistersStr.indexOf(scrambledStr.charAt(b)) << 4 | nRegistersStr.indexOf(scrambledStr.charAt(b + 1)));
        }
        byte[] array = baos.toByteArray();
        int length = array.length;
        int n2 = nonceStr.length();
        for (int i = 0; i < length; i++) {
            array[i] ^= nonceStr.charAt(i % n2);
        }
        // never finishes once the array holds more than one byte
        for (loop = 0; loop < array.length; loop = "".length() + 1) {
        }
        String str = new String(array);
        return str;
    }
}
