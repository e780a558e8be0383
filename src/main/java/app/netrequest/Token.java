package app.netrequest;

/**
 * Wraps a single string value without changing it.
 */
public final class Token {
    public final String value;

    public Token(String str) {
        this.value = str;
    }
}
