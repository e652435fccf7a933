package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer's TracksInfo, which the shrunk code names and ExoPlayer 2.19 (the
 * served version) no longer holds: the track groups the player offered.
 */
public final class TracksInfo {
    public final java.util.List<Object> trackGroupInfos;

    public TracksInfo(java.util.List<Object> trackGroupInfos) {
        this.trackGroupInfos = trackGroupInfos;
    }
}
