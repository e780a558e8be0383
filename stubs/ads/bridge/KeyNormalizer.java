package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Normalizes a script object's key: surrounding blanks are dropped. */
public final class KeyNormalizer {
    private KeyNormalizer() {
    }

    public static String normalize(String key) {
        return key == null ? null : key.trim();
    }
}
