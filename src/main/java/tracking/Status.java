package tracking;

/** A consent status and its one-character code. */
public enum Status {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    Status(char code) {
        this.code = code;
    }
}
