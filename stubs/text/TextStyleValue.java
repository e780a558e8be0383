// Stand-in: Jetpack Compose UI text's TextStyle (colour, size, weight, letter spacing, style, line height;
// the mask's bits leave values to their defaults) under the name the program's chip composables use.
package text;

import font.BaseFilter;

public final class TextStyleValue {
    public final long color;
    public final long fontSize;
    public final BaseFilter fontWeight;
    public final long letterSpacing;
    public final int fontStyle;
    public final long lineHeight;
    public final int defaults;

    public TextStyleValue(long color, long fontSize, BaseFilter fontWeight, long letterSpacing, int fontStyle,
            long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.fontStyle = fontStyle;
        this.lineHeight = lineHeight;
        this.defaults = defaults;
    }
}
