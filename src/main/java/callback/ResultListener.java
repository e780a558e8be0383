package callback;

/**
 * Told once how a request ended: whether it succeeded and its two result strings.
 */
public interface ResultListener {
    void onResult(boolean success, String first, String second);
}
