/*
 * The Java side of a native player loaded from the library "Player". Each method forwards to a
 * native function, passing the handle that nativeCreatePlayer returned and turning enums into
 * their ordinals. Callers push timestamped audio or video buffers for playback or recording, and
 * control start and stop, audio capture, recording and snapshots. getNativePlayer exposes the
 * handle to other code. AudioStream and OnError pass events on to the observer when one was given.
 * dispose should be the last call, because the final handle field keeps its value after deletion.
 */
package com.calvito;

public class Player {

    /**
     * Native code receives the ordinal, so reordering these constants changes the integers it
     * sees: H264 is 0, H265 is 1 and MJPEG is 2.
     */
    public enum VideoType
    {
        VideoType_H264,
        VideoType_H265,
        VideoType_MJPEG
    }

    /**
     * OnError maps a number to a constant by ordinal, so 0 is DecodeSuccess and 3 is
     * AllocFrameFailure. A number outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public enum PlayerError
    {
        PlayerError_DecodeSuccess,
        PlayerError_DecodeFailure,
        PlayerError_AllocBlockFailure,
        PlayerError_AllocFrameFailure
    }

    public enum StreamType
    {
        StreamType_Audio,
        StreamType_Video
    }

    public interface PlayerObersver
    {
        void OnError(PlayerError error);

        void OnAudioStream(byte[] data, int size);
    }

    static {
        // Runs once when the class is first loaded, so the library is in place before any native
        // method here can be called.
        System.loadLibrary("Player");
    }

    private static final String TAG = "Player";

    public enum PlayMode
    {
        PlayMode_Real,
        PlayMode_Vod
    }

    private PlayerObersver observer;

    private final long nativePlayer;

    public static Player createH264Player(PlayerObersver observer)
    {
        return new Player(VideoType.VideoType_H264, observer);
    }

    public static Player createH265Player(PlayerObersver observer)
    {
        return new Player(VideoType.VideoType_H265, observer);
    }

    public Player(VideoType vtype, PlayerObersver observer)
    {
        this.observer = observer;
        // Passes this Player, not the observer, as the native side's object argument. The returned
        // handle is stored once and never changes.
        this.nativePlayer = nativeCreatePlayer(this, vtype.ordinal());
    }

    public void dispose()
    {
        // A zero handle means no native player was created, so there is nothing to delete.
        if (nativePlayer != 0)
        {
            nativeDeletePlayer(nativePlayer);
        }
    }

    public long getNativePlayer() {
        return nativePlayer;
    }

    public boolean start()
    {
        return nativePlayerStart(nativePlayer);
    }

    public void stop()
    {
        nativePlayerStop(nativePlayer);
    }

    public void setPlayMode(PlayMode playMode)
    {
        nativePlayerSetPlayMode(nativePlayer, playMode.ordinal());
    }

    public boolean startCaptureAudio()
    {
        return nativePlayerStartCaptureAudio(nativePlayer);
    }

    public void stopCaptureAudio()
    {
        nativePlayerStopCaptureAudio(nativePlayer);
    }


    public boolean startRecord(String filepath)
    {
        return nativePlayerStartRecord(nativePlayer, filepath);
    }

    public void stopRecord()
    {
        nativePlayerStopRecord(nativePlayer);
    }

    public void snapshot(String file)
    {
        nativePlayerSnapshot(nativePlayer, file);
    }

    /**
     * The stream type is sent as its ordinal, 0 for audio and 1 for video. The timestamp, the
     * buffer, the size and the reset flag pass through unchanged.
     */
    public void pushPlay(StreamType stream_type, long timestamp, byte[] data, int size, boolean reset)
    {
        nativePlayerPushPlay(nativePlayer, stream_type.ordinal(), timestamp, data, size, reset);
    }

    public void pushRecord(StreamType stream_type, long timestamp, byte[] data, int size, boolean reset)
    {
        nativePlayerPushRecord(nativePlayer, stream_type.ordinal(), timestamp, data, size, reset);
    }

    public void refreshPlayQueue()
    {
        nativePlayerRefreshPlayQueue(nativePlayer);
    }

    /**
     * Hands the bytes to the observer; with a null observer the data is dropped.
     */
    public void AudioStream(byte[] data, int size)
    {
        if (observer != null)
        {
            observer.OnAudioStream(data, size);
        }
    }

    public void OnError(int num)
    {
        if (observer != null)
        {
            observer.OnError(PlayerError.values()[num]);
        }
    }

    // ------ native function -------
    public native long nativeCreatePlayer(Object observer, int vtype);
    public native void nativeDeletePlayer(long nativePlayer);

    public native boolean nativePlayerStart(long nativePlayer);
    public native void nativePlayerStop(long nativePlayer);

    public native void nativePlayerSetPlayMode(long nativePlayer, int playMode);

    public native boolean nativePlayerStartCaptureAudio(long nativePlayer);
    public native void nativePlayerStopCaptureAudio(long nativePlayer);

    public native boolean nativePlayerStartRecord(long nativePlayer, String filepath);
    public native void nativePlayerStopRecord(long nativePlayer);

    public native void nativePlayerSnapshot(long nativePlayer, String file);

    /**
     * The play and record push functions take the same arguments, with the stream type already
     * converted to its ordinal.
     */
    public native void nativePlayerPushPlay(long nativePlayer, int stream_type, long timestamp, byte[] data, int size, boolean reset);
    public native void nativePlayerPushRecord(long nativePlayer, int stream_type, long timestamp, byte[] data, int size, boolean reset);
    public native void nativePlayerRefreshPlayQueue(long nativePlayer);
}
