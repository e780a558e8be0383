package compose;

/**
 * What a per-class provider cache hands out for a class (cache.StackTraceProcessor).
 */
public interface ComposeProvider {
}
