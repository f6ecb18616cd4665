// Stands in for the cloud playback library (com.ivyiot.playback): one cloud recording.
package com.ivyiot.playback;

/**
 * Start and end are epoch seconds.
 */
public class IvyVideo {

    private final long startTime;
    private final long endTime;
    private final EVideoType videoType;

    public IvyVideo(long startTime, long endTime, EVideoType videoType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.videoType = videoType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public EVideoType getVideoType() {
        return videoType;
    }
}
