/*
 * Mutable record of an image path, its folder name and an image count that starts at zero, with a
 * field summary for toString.
 */
package app.gallery.data;

import android.text.TextUtils;

/**
 * Represents a folder group of images.
 */
public final class ImageData {

    public String imagePath;
    public String folderName;
    public int imageCount = 0;

    @Override
    public final String toString() {
        // A null or empty imagePath falls back to the default Object string instead of the field
        // summary.
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        return "ImageData { imagePath=" + imagePath +
               ",folderName=" + folderName +
               ",imageCount=" + imageCount + " }";
    }
}
