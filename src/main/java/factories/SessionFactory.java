package factories;

/** Opens a new session. */
public interface SessionFactory {
    Object createSession();
}
