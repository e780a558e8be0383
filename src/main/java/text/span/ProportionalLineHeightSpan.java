/*
 * Resizes a line to the target height, rounded up, while keeping the descent's share of the
 * original height.
 */
package text.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ProportionalLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public ProportionalLineHeightSpan(float f) {
        this.lineHeight = f;
    }


    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A line with no height is left unchanged, which also keeps the division below from using
        // zero.
        if (i5 <= 0) {
            return;
        }
        int ceil = (int) ((float) Math.ceil((double) (this.lineHeight)));
        // For ascent -16, descent 4 and lineHeight 30, descent becomes ceil(4 * 30 / 20) = 6 and
        // ascent becomes 6 - 30 = -24.
        fontMetricsInt.descent = (int) Math.ceil(((double) fontMetricsInt.descent) * ((((float) ceil) * 1.0f) / ((float) i5)));
        fontMetricsInt.ascent = fontMetricsInt.descent - ceil;
    }
}
