/*
 * Stores every argument of one BoostComposablesKt.styledText call so it can be issued again:
 * invoke casts its first argument to the composer type, ignores the second, and calls styledText
 * with the stored values.
 */
package app.appgrid;

import androidx.compose.runtime.u;

import kotlin.Unit;
import text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import compose.layout.Modifier2;

public final class AdBannerParams implements Function2 {

    public final String text;
    public final Modifier2 modifier;
    public final long color;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final long letterSpacing;
    public final float alpha;
    public final int changedFlags;
    public final int defaultFlags;

    public AdBannerParams(String text, Modifier2 modifier, long color, FontWeight fontWeight, long fontSize, long letterSpacing, float alpha, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        u composer = (u) o;
        // The flags passed on are changedFlags with its lowest bit set, run through k.J;
        // defaultFlags goes through unchanged.
        int flags = androidx.compose.runtime.k.J(this.changedFlags | 1);
        BoostComposablesKt.styledText(text, modifier, color, fontWeight, fontSize, letterSpacing, alpha, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
