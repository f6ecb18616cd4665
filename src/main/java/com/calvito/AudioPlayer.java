/*
 * Wraps a streaming AudioTrack that plays 16-bit PCM. The constructor picks a mono or stereo
 * output mask from the channel count, sizes the buffer to the platform minimum for that format and
 * builds the track. play, writeData and stop then drive that one track.
 */
package com.calvito;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer
{
    private final String TAG = "AudioPlayer";

    private AudioTrack audioTrack;

    public AudioPlayer(int rate, int channelcout, int bitPerSample) {
        int channelConf = 0;
        // Only a count of exactly 1 gives mono; any other count, including 0, selects stereo.
        if (channelcout == 1) {
            channelConf = AudioFormat.CHANNEL_OUT_MONO;
        } else {
            channelConf = AudioFormat.CHANNEL_OUT_STEREO;
        }

        // This minimum size for the rate, the mask and 16-bit PCM is passed unchanged as the
        // track's buffer size.
        int sizeInbytes = AudioTrack.getMinBufferSize(rate,
                channelConf,
                AudioFormat.ENCODING_PCM_16BIT);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        AudioFormat format = new AudioFormat.Builder()
                .setSampleRate(rate)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelConf)
                .build();

        audioTrack = new AudioTrack(attributes, format, sizeInbytes, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    public void play()
    {
        audioTrack.play();
    }

    public void stop()
    {
        audioTrack.stop();
    }

    /**
     * Writes the first sampleSize bytes of data and returns AudioTrack.write's result, which is
     * either the number of bytes written or a negative error code.
     */
    public int writeData(byte[] data, int sampleSize)
    {
        return audioTrack.write(data, 0, sampleSize);
    }
}
