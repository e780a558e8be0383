package enums;

/** Ordinals of an enum that a switch map (compat.OrdinalMap) names only by its number of constants. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The ordinals 0 .. size - 1, one slot per constant. */
    public static int[] values(int size) {
        int[] ordinals = new int[size];
        for (int i = 0; i < size; i++) {
            ordinals[i] = i;
        }
        return ordinals;
    }
}
