package app.constraint;

import androidx.constraintlayout.core.EnumValues;

public abstract class TableConstants {

    /**
     * Array lengths follow the enum sizes so every ordinal is a valid index; unset entries stay 0.
     */
    public static final int[] typeTable = new int[EnumValues.values(17).length];
    public static final int[] ratioTable = new int[EnumValues.values(6).length];

    static {
        typeTable[4] = 1;
        typeTable[1] = 2;
        ratioTable[2] = 1;
        ratioTable[3] = 2;
        ratioTable[1] = 3;
        ratioTable[0] = 4;
    }

}
