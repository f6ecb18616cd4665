package adapter;

/**
 * A recording chosen in the cloud playback list; CloudPlaybackAdapter keeps a list of them and
 * reads no member of it.
 */
public class CloudChooseInfo {
}
