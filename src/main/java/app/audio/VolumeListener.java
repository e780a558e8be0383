package app.audio;

/**
 * Who hears of volume changes that app.volume.VolumeObserver watches; the observer keeps it as its
 * listener. No caller here names a member of it.
 */
public interface VolumeListener {
}
