/*
 * Builds a static int table at class load whose first slots are 1 and 2.
 */
package app.lag;

public abstract class ReportCodes {
    public static final int[] mapping;

    static {
        int[] copyOf = new int[androidx.constraintlayout.core.d_2.c(2).length];
        copyOf[0] = 1;
        copyOf[1] = 2;
        mapping = copyOf;
    }
}
