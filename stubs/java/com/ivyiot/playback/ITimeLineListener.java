// Stands in for the cloud playback library (com.ivyiot.playback): what TimeLineView reports.
package com.ivyiot.playback;

public interface ITimeLineListener {
    /** Asked before the recordings of a type are drawn; answer with TimeLineView.setCloudVideoColor. */
    void onSetCloudVideoColor(EVideoType type);

    /** Seconds since the day's midnight where the user let go. */
    void onTimeScrollEnd(long value);

    void onTimeScrollMove(long value);

    void onTimeScrollStart();
}
