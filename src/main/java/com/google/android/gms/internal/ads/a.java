package com.google.android.gms.internal.ads;

/**
 * The app's small helpers that the shrinker outlined into this class (its name is the shrunk
 * one): a message ending with a number and a character, and the rotation in degrees of a video
 * orientation type (1 normal, 2 90, 3 180, 4 270).
 */
public final class a {
    private a() {
    }

    public static String i(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static int b(int orientationType) {
        switch (orientationType) {
            case 2:
                return 90;
            case 3:
                return 180;
            case 4:
                return 270;
            default:
                return 0;
        }
    }
}
