package app.dispatch2;

/** The hexadecimal digits, 0-9 then A-F. */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexDigits() {
    }
}
