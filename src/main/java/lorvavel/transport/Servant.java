package lorvavel.transport;

/**
 * Wraps a path string, stored unchanged, as a servant name.
 */
public final class Servant {
    public final String name;

    public Servant(String path) {
        name = path;
    }
}
