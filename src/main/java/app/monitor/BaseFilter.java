package app.monitor;

/**
 * A test of names (NameFilter: equal to one of two names, or starting with one of its prefixes);
 * code is the number its subclass hands up (NameFilter: 2, or the size it is given).
 */
public abstract class BaseFilter {
    public final int code;

    protected BaseFilter(int code) {
        this.code = code;
    }

    public abstract boolean matches(String text);
}
