/*
 * Holds a table built once at class load, sized to the number of UnsupportedReason constants and
 * read through $EnumSwitchMapping$0.
 */
package app.minigame;

/** Maps {@link UnsupportedReason} ordinals to switch indices. */
public abstract class VersionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots that are not assigned stay 0. Each NoSuchFieldError catch lets class
        // initialization finish if a referenced constant is absent at run time.
        int[] is = new int[UnsupportedReason.values().length];
        try {
            UnsupportedReason constant = UnsupportedReason.ANDROID_VERSION;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UnsupportedReason constant = UnsupportedReason.ANDROID_VERSION;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
