package pm;

/**
 * The six kinds that app.enummap.EnumSwitchMap maps to its switch cases (by ordinal: the first kind to
 * case 1, the second to case 6, ..., the sixth to case 2).
 */
public enum Kind {
    KIND_0,
    KIND_1,
    KIND_2,
    KIND_3,
    KIND_4,
    KIND_5
}
