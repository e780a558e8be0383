/*
 * Maps each Layout.Alignment ordinal to a switch case number: ALIGN_CENTER becomes 1 and every
 * other alignment stays 0.
 */
package text.span;

import android.text.Layout;

public abstract class AlignmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Layout.Alignment.values().length];
        try {
            mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
