// Stands in for the cloud playback library (com.ivyiot.playback): the kind of a cloud recording.
package com.ivyiot.playback;

public enum EVideoType {
    NORMAL, MOTION, SOUND;

    /**
     * The type number of a record in the store's list, as the camera numbers alarms: 2 motion,
     * 4 sound; any other number is a normal (timed) recording.
     */
    public static EVideoType fromCode(int code) {
        return code == 2 ? MOTION : code == 4 ? SOUND : NORMAL;
    }
}
