package app.boost.dialog;

// Switch table for when-expressions over BoostMode
public abstract class BoostModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array length follows the BoostMode count. A slot whose try block fails stays 0 and
        // so matches no case.
        int[] iArr = new int[BoostMode.values().length];
        try {
            BoostMode boost = BoostMode.boost;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BoostMode boost = BoostMode.boost;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BoostMode boost = BoostMode.boost;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
