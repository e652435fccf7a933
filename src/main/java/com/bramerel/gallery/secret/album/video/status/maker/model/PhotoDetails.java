package com.bramerel.gallery.secret.album.video.status.maker.model;

import android.net.Uri;

import java.util.Objects;

/**
 * One media item or folder row (photo, video, audio, document, APK, vault folder): what the
 * loaders read from MediaStore or the file system, plus the row's selection state. Lists of these
 * are stored as JSON with Gson, so it is a plain bean.
 */
public class PhotoDetails implements java.io.Serializable {
    private String ID;
    private String name;
    private String path;
    private String firstPath;
    private String bucketId;
    private String size;
    private String dateCreated;
    private String duration;
    private String mieType;
    /** Kept as text so that Gson can read a saved list back (it can't build an android.net.Uri). */
    private String uri;
    private int totalSize;
    private int type;
    private int position;
    public boolean selected;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstPath() {
        return firstPath;
    }

    public void setFirstPath(String firstPath) {
        this.firstPath = firstPath;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMieType() {
        return mieType;
    }

    public void setMieType(String mieType) {
        this.mieType = mieType;
    }

    public Uri getUri() {
        return uri != null ? Uri.parse(uri) : null;
    }

    public void setUri(Uri uri) {
        this.uri = uri != null ? uri.toString() : null;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The row's place in the list it was loaded into. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Two rows are the same item when they show the same file with the same details; selection is not compared. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoDetails)) return false;
        PhotoDetails that = (PhotoDetails) o;
        return Objects.equals(path, that.path) && Objects.equals(name, that.name)
                && Objects.equals(uri, that.uri) && Objects.equals(size, that.size)
                && Objects.equals(dateCreated, that.dateCreated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, name, uri, size, dateCreated);
    }
}
