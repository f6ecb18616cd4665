// Stands in for the cloud playback library (com.ivyiot.playback): what IvyCloudVideoView reports.
package com.ivyiot.playback;

public interface ICloudVideoPlayListener {
    void onStartPlay();

    /** Once a second while playing: the position and the length, in seconds. */
    void onPlaying(int itc, int totalSecond);

    void onError();

    void onCompletion();
}
