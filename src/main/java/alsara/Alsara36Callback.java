package alsara;

/**
 * Told when the 36-character Alsara id is available: at once if it is already cached, otherwise
 * each time AlsaraManager.updateAlsara stores a new one.
 */
public interface Alsara36Callback {
    void onAlsara36Get();
}
