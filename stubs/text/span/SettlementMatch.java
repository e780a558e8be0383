// Stand-in: Jetpack Compose UI text's SpanStyle under the name the clipboard code gives it: foreground
// (its colour), packed background colour, font size and letter spacing, font weight, style, synthesis
// and feature settings, baseline shift (brushAlpha), geometric transform (brushOffset), decoration and
// shadow; null or unspecified where the style leaves them. Compose is not served.
package text.span;

import text.font.FontStyle;
import text.font.FontWeight;
import text.font.SynthesisMode;
import ui.brush.BrushAlpha;
import ui.brush.BrushOffset;
import ui.brush.TextDecoration;
import ui.brush.o;
import v3.ShadowSpec;

public final class SettlementMatch {
    public final o foreground;
    public final long background;
    public final long fontSize;
    public final long letterSpacing;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final SynthesisMode synthesis;
    public final String featureSettings;
    public final BrushAlpha brushAlpha;
    public final BrushOffset brushOffset;
    public final TextDecoration textDecoration;
    public final ShadowSpec shadow;

    public SettlementMatch(o foreground, long background, long fontSize, long letterSpacing, FontWeight fontWeight, FontStyle fontStyle, SynthesisMode synthesis, String featureSettings, BrushAlpha brushAlpha, BrushOffset brushOffset, TextDecoration textDecoration, ShadowSpec shadow) {
        this.foreground = foreground;
        this.background = background;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.synthesis = synthesis;
        this.featureSettings = featureSettings;
        this.brushAlpha = brushAlpha;
        this.brushOffset = brushOffset;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}
