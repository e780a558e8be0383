/*
 * Holds two int lookup tables sized from the arrays d_2.c returns; the static block fills them
 * once, and unset entries stay zero.
 */
package app.constraint;

import androidx.constraintlayout.core.d_2;

public abstract class TableConstants {

    public static final int[] typeTable = new int[d_2.c(17).length];
    public static final int[] ratioTable = new int[d_2.c(6).length];

    static {
        typeTable[4] = 1;
        typeTable[1] = 2;
        ratioTable[2] = 1;
        ratioTable[3] = 2;
        ratioTable[1] = 3;
        ratioTable[0] = 4;
    }

}
