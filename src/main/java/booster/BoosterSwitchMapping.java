/*
 * Builds an int table with one slot per BoosterKind constant; slot 0 is set to 1 when
 * BoosterKind.DEFAULT resolves, and other slots stay 0.
 */
package booster;

import enums.EnumEntry;

public abstract class BoosterSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BoosterKind.values().length];
        try {
            EnumEntry entry = BoosterKind.DEFAULT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
