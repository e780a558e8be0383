/*
 * Sets lines to a target height and splits the added or removed space between top and bottom,
 * using topRatio or, when it is -1, the font's ascent share. The first computation fills the
 * cached fields and later lines reuse them. fixTop and fixBottom keep the font's own edge on the
 * text's first line and on the line ending at endLine. mode controls lines that are already taller
 * than the target.
 */
package text.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final int endLine;
    public final boolean fixTop;
    public final boolean fixBottom;
    public final int mode;
    public final float topRatio;
    public final float lineHeight;

    public int cachedDescent;
    public int cachedTop;
    public int cachedBottom;
    public int cachedAscent;

    public int descentDelta;
    public int ascentDelta;

    public TopRatioLineHeightSpan(float f, int endLine, boolean fixTop, boolean fixBottom, float topRatio, int mode) {
        this.lineHeight = f;
        this.endLine = endLine;
        this.fixTop = fixTop;
        this.fixBottom = fixBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        this.cachedAscent = Integer.MIN_VALUE;
        this.cachedBottom = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        this.cachedTop = Integer.MIN_VALUE;
        // Only ratios from 0 to 1, or exactly -1, pass; any other value goes to
        // Intrinsics.throwIllegalArgument.
        if (!(0.0f <= topRatio && topRatio <= 1.0f)) {
            if (topRatio != -1.0f) {
                Intrinsics.throwIllegalArgument("topRatio should be in [0..1] range or -1");
            }
        }
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent;
        int ascent = fontMetricsInt.ascent;
        if (i5 - ascent <= 0) {
            return;
        }
        boolean z = i == 0;
        boolean z2 = i2 == this.endLine;
        int i6 = this.mode;
        // A single line that is both first and last, with both edges fixed, keeps its font metrics
        // unless mode is 2.
        if (!z || !z2 || !this.fixTop || !this.fixBottom || i6 == 2) {
            // The adjusted metrics are computed once and reused for later lines.
            if (this.cachedTop == Integer.MIN_VALUE) {
                int ceil = (int) ((float) Math.ceil((double) (this.lineHeight)));
                // This is the space to add; it is negative when the font's line is taller than the
                // target.
                int i7 = ceil - (i5 - ascent);
                // Mode 1 never shrinks: when there is no space to add, it keeps the font metrics.
                if (i6 != 1 || i7 > 0) {
                    float abs = this.topRatio;
                    if (abs == -1.0f) {
                        abs = Math.abs((float) fontMetricsInt.ascent) / ((float) (fontMetricsInt.descent - fontMetricsInt.ascent));
                    }
                    // With ascent -15, descent 5, lineHeight 30 and topRatio 0.75, the extra space
                    // is 10. The bottom grows by ceil(0.25 * 10) = 3 to 8, and the ascent becomes
                    // 8 - 30 = -22.
                    int i8 = i5 + ((int) (i7 <= 0 ? (float) Math.ceil((double) (((float) i7) * abs)) : (float) Math.ceil((double) ((1.0f - abs) * ((float) i7)))));
                    this.cachedBottom = i8;
                    int i9 = i8 - ceil;
                    this.cachedAscent = i9;
                    if (i6 == 0 || i7 >= 0) {
                        if (!this.fixTop) {
                            ascent = i9;
                        }
                        this.cachedTop = ascent;
                        if (this.fixBottom) {
                            i8 = i5;
                        }
                        this.cachedDescent = i8;
                        this.ascentDelta = fontMetricsInt.ascent - ascent;
                        this.descentDelta = i8 - i5;
                    } else {
                        if (i6 == 2) {
                            // When mode 2 shrinks a line, fixTop takes whichever ascent is nearer
                            // the baseline and a free top takes the farther one. The bottom
                            // follows the same pattern with fixBottom, and both deltas are zero.
                            this.cachedTop = this.fixTop ? Math.max(fontMetricsInt.ascent, this.cachedAscent) : Math.min(fontMetricsInt.ascent, this.cachedAscent);
                            this.cachedDescent = this.fixBottom ? Math.min(fontMetricsInt.descent, this.cachedBottom) : Math.max(fontMetricsInt.descent, this.cachedBottom);
                            this.ascentDelta = 0;
                            this.descentDelta = 0;
                        }
                    }
                } else {
                    this.cachedAscent = fontMetricsInt.ascent;
                    this.cachedDescent = fontMetricsInt.descent;
                    this.cachedTop = this.cachedAscent;
                    this.cachedBottom = this.cachedDescent;
                    this.ascentDelta = 0;
                    this.descentDelta = 0;
                }
            }
            // Only the first and last lines use the clamped top and descent; the lines between
            // take the computed ascent and bottom.
            fontMetricsInt.ascent = z ? this.cachedTop : this.cachedAscent;
            fontMetricsInt.descent = z2 ? this.cachedDescent : this.cachedBottom;
        }
    }
}
