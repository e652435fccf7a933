/*
 * Plain data holder pairing a folder path with its display name.
 */
package app.gallery.data;

public final class FolderInfo {

    public String folderPath;
    public String displayName;

}
