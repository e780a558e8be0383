package text.font;

import android.graphics.Typeface;

/**
 * fontStyle is the plain int, as in FontStyle.value.
 */
public interface TypefaceFactory {
    Typeface createDefaultTypeface(FontWeight fontWeight, int fontStyle);

    Typeface createTypefaceFromFamily(SansSerifFontFamily sansSerifFontFamily, FontWeight fontWeight, int fontStyle);
}
