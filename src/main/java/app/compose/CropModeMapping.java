/*
 * Builds a lookup table indexed by MiniGameRuntime position that maps positions 0, 1 and 2 to 1, 2
 * and 3. Every other slot stays 0.
 */
package app.compose;

public abstract class CropModeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table needs at least three MiniGameRuntime constants, because the catch blocks do
        // not cover an index out of range.
        int[] mapping = new int[MiniGameRuntime.values().length];
        try {
            MiniGameRuntime miniGameRuntime = MiniGameRuntime.Crop;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MiniGameRuntime miniGameRuntime2 = MiniGameRuntime.Crop;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MiniGameRuntime miniGameRuntime3 = MiniGameRuntime.Crop;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
