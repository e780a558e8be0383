package callback;

/**
 * A request session that ends when its result has been handed on.
 */
public interface ResultSession {
    void complete();
}
