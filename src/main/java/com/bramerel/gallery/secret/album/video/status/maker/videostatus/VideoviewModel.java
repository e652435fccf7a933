package com.bramerel.gallery.secret.album.video.status.maker.videostatus;

import java.io.Serializable;

/**
 * One video status of the online list, as the database stores it: its title (the file name it is
 * saved under), the video link, the thumbnail link and the row type the list shows it with. The
 * empty constructor and the getters and setters let the database map a row onto it.
 */
public class VideoviewModel implements Serializable {
    private String title;
    private String video_link;
    private String videoThumb;
    private int type;

    public VideoviewModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
