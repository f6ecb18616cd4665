// Stands in for the voice.encoder sound-wave library: plays a DataEncoder symbol line as sine tones
// through android.media.AudioTrack on its own thread; symbol n sounds at freqs[n].
package voice.encoder;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public class VoicePlayer {

    private static final int SAMPLE_RATE = 44100;
    private static final int TONE_MS = 50;

    private int[] freqs = new int[0];
    private volatile Thread thread;

    public void setFreqs(int[] freqs) {
        this.freqs = freqs.clone();
    }

    /**
     * Plays text playCount times with muteInterval ms of silence after each round; a play that is
     * still running is stopped first.
     */
    public void play(String text, int playCount, int muteInterval) {
        stop();
        int[] tones = freqs;
        Thread t = new Thread(() -> {
            AudioTrack track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setSampleRate(SAMPLE_RATE)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(SAMPLE_RATE * 2 * TONE_MS / 1000 * 4)
                    .build();
            try {
                track.play();
                for (int round = 0; round < playCount && thread == Thread.currentThread(); round++) {
                    for (int i = 0; i < text.length() && thread == Thread.currentThread(); i++) {
                        byte[] pcm = tone(tones[Character.digit(text.charAt(i), 36)], TONE_MS);
                        track.write(pcm, 0, pcm.length);
                    }
                    byte[] mute = tone(0, muteInterval);
                    track.write(mute, 0, mute.length);
                }
                track.stop();
            } finally {
                track.release();
            }
        }, "VoicePlayer");
        thread = t;
        t.start();
    }

    public void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 16-bit little-endian PCM of a sine at freq Hz (silence for 0), faded in and out over 5 ms.
     */
    private static byte[] tone(int freq, int ms) {
        int n = SAMPLE_RATE * ms / 1000;
        int fade = SAMPLE_RATE / 200;
        byte[] pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double gain = Math.min(1.0, Math.min(i, n - 1 - i) / (double) fade);
            short s = (short) (freq == 0 ? 0 : Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 0.8 * Short.MAX_VALUE * gain);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }
}
