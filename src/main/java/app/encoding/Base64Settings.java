package app.encoding;

/**
 * The options of a Base64 codec as LazyDefaultsFactory's decoder reads them: the URL-safe alphabet
 * ('-' and '_' for '+' and '/') and the MIME scheme (symbols outside the alphabet are skipped).
 */
public final class Base64Settings {
    /** The basic alphabet, padded, with no skipping. */
    public static final Base64Settings DEFAULT = new Base64Settings(false, false);

    public final boolean isUrlSafe;
    public final boolean isMimeScheme;

    public Base64Settings(boolean isUrlSafe, boolean isMimeScheme) {
        this.isUrlSafe = isUrlSafe;
        this.isMimeScheme = isMimeScheme;
    }
}
