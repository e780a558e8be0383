package androidx.core.view;

/**
 * Status of one long-link (STN) task as RealCall reports it: the error type, 0 when it succeeded,
 * and the error code.
 */
public final class r_2 {
    public final int b_3;
    public final int c;

    public r_2(int errType, int errCode) {
        this.b_3 = errType;
        this.c = errCode;
    }
}
