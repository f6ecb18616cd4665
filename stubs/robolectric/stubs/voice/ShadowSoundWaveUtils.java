/*
 * Stands in for the native part of the sound-wave encoder library (libvoiceRecog), which the
 * replacement voice.encoder in stubs/java does in plain Java: the class's static initialiser,
 * which only loads that library, is skipped under Robolectric.
 */
package stubs.voice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import utils.SoundWaveUtils;

@Implements(SoundWaveUtils.class)
public class ShadowSoundWaveUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
