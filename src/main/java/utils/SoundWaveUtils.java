/*
 * Plays encoded data as sound through VoicePlayer, choosing one of two frequency tables per call.
 * The native voiceRecog library is loaded once, when the class is first initialised.
 */
package utils;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

public class SoundWaveUtils {

    static {
        System.loadLibrary("voiceRecog");
    }

    private static SoundWaveUtils instance;

    private VoicePlayer player;


    public SoundWaveUtils() {
        if (player == null) {
            player = new VoicePlayer();
        }
    }

    public static SoundWaveUtils getInstance() {
        if (instance == null) {
            instance = new SoundWaveUtils();
        }
        return instance;
    }

    /**
     * 19 values from 4000 upward in steps of 200, ending at 7600.
     */
    private int[] oldFreq = {
            4000, 4200, 4400, 4600, 4800, 5000, 5200, 5400, 5600, 5800,
            6000, 6200, 6400, 6600, 6800, 7000, 7200, 7400, 7600};
    /**
     * The same 19 slots starting at 4000 but in steps of 150, ending at 6700, a narrower span than
     * oldFreq.
     */
    private int[] newFreq = {
            4000, 4150, 4300, 4450, 4600, 4750, 4900, 5050, 5200, 5350,
                  5500, 5650, 5800, 5950, 6100, 6250, 6400, 6550, 6700};

    public void startOldPlay(String filePath, String pwd){
        // The table is set on the shared player right before each play, so the most recent start
        // call decides which table that playback uses.
        player.setFreqs(oldFreq);
        player.play(DataEncoder.encodeSSIDWiFi(filePath, pwd), 1, 200);
    }

    public void startNewPlay(String filePath, String pwd){
        player.setFreqs(newFreq);
        player.play(DataEncoder.encodeSSIDWiFi(filePath, pwd), 1, 200);
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
        }
    }

}
