package app.providers;

/**
 * The value that LazyDefaultsFactory kinds 11 and 12 make: a source paired with a mode. No file of
 * the program reads it further, so it only keeps the two.
 */
public final class ProviderFactory {
    public final Object source;
    public final int mode;

    public ProviderFactory(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }
}
