package jce;

/**
 * Constants of the JCE (Tars) wire format: the type codes in the low four bits of a field head.
 */
public final class JceConstants {
    public static final byte BYTE = 0;
    public static final byte SHORT = 1;
    public static final byte INT = 2;
    public static final byte LONG = 3;
    public static final byte FLOAT = 4;
    public static final byte DOUBLE = 5;
    public static final byte STRING1 = 6;
    public static final byte STRING4 = 7;
    public static final byte MAP = 8;
    public static final byte LIST = 9;
    public static final byte STRUCT_BEGIN = 10;
    public static final byte STRUCT_END = 11;
    public static final byte ZERO_TAG = 12;
    public static final byte SIMPLE_LIST = 13;

    /** The largest tag that fits in the head byte; larger tags take a second byte. */
    public static final int VALUE = 14;

    private JceConstants() {
    }
}
