package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public interface Callback2 {
    void onClose();
}
