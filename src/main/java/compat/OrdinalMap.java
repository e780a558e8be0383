package compat;

import enums.EnumOrdinals;

// Maps enum ordinals to switch case indices.
public abstract class OrdinalMap {
    public static final int[] ordinals;

    static {
        int[] iArr = new int[EnumOrdinals.values(2).length];
        ordinals = iArr;
        try {
            // A failing lookup is ignored; unset slots stay 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
