package text.font;

/**
 * The resolver dispatches on type, so new instances behave like these.
 */
public abstract class FontFamily {
    public static final DefaultFontFamily defaultFamily = new DefaultFontFamily();
    public static final SansSerifFontFamily sansSerifFamily = new SansSerifFontFamily();
}
