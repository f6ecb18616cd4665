/*
 * Captures PCM audio from the device's default source into byte arrays. The constructor only
 * stores the rate and a mono or stereo input mask. startRecord creates and starts the AudioRecord,
 * getData reads blocks from it, and stopRecord stops it, releases it and clears the field. So
 * getData and stopRecord need a successful startRecord first.
 */
package com.calvito;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioRecorder {

    private final String TAG = "AudioRecorder";

    private AudioRecord audioRecord;

    /**
     * 采样率
     */
    private int m_sampleRate;
    /**
     * 音频通道
     */
    private int m_channelConfig;
    /**
     * 音频格式(PCM编码)
     */
    private int m_audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    public AudioRecorder(int rate, int channelcout, int bitPerSample)
    {
        this.m_sampleRate = rate;
        if (channelcout == 1) {
            this.m_channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            this.m_channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
    }

    public boolean startRecord()
    {
        // 获得缓冲区字节大小
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(m_sampleRate,
                m_channelConfig, m_audioFormat);
        boolean result = false;

        // On API level 3 or above, with a valid buffer size, the recorder is created; only when it
        // initialized is it started and true returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.CUPCAKE && bufferSizeInBytes > 0) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, m_sampleRate, m_channelConfig, m_audioFormat, bufferSizeInBytes);
            // Construction can finish and still leave the recorder uninitialized, for example at
            // an unsupported rate, so only its state decides the result.
            result = audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
        }

        // 开始录制音频
        if (result) {
            audioRecord.startRecording();
        }

        return result;
    }

    public void stopRecord()
    {
        audioRecord.stop();
        audioRecord.release();// 释放资源
        audioRecord = null;
    }

    public byte[] getData(int len)
    {
        /** 存储录音数据 */
        byte[] bytes = new byte[len];

        // Only ERROR_INVALID_OPERATION yields null. Any other result, including a short read or
        // another negative error code, still returns the full len-byte array, whose unread tail
        // stays zero.
        if (AudioRecord.ERROR_INVALID_OPERATION != audioRecord.read(bytes, 0, len))
        {
            return bytes;
        }

        return null;
    }

}
