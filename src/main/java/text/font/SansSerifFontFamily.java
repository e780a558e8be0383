package text.font;

/**
 * This is the only non-default family that AndroidFontResolver can load.
 */
public final class SansSerifFontFamily extends FontFamily {
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
