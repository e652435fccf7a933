/*
 * Stand-in for the helpers the shrinker moved into play-services-ads' internal package (play-services-ads is not
 * served), as the app's video transcoder (app.storage.TaskRunnable) and its work-constraint result
 * (app.work.constraints.DispatchSuccess) call them. Only those members.
 */
package com.google.android.gms.internal.ads;

public final class a {
    private a() {
    }

    /**
     * The rotation in degrees of a video rotation constant, the enum being an int (ordinal + 1): 1 none, 2 90,
     * 3 180, 4 270.
     */
    public static int b(int rotation) {
        switch (rotation) {
            case 1:
                return 0;
            case 2:
                return 90;
            case 3:
                return 180;
            case 4:
                return 270;
            default:
                throw null;
        }
    }

    /** The builder's text with value and suffix appended. */
    public static String i(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
