package text.font;

/**
 * AndroidFontResolver treats a null family the same as this one.
 */
public final class DefaultFontFamily extends FontFamily {
    public final String toString() {
        return "FontFamily.Default";
    }
}
