/*
 * Moves text vertically or slants it, using the single float ratio. The measure and draw methods
 * change the paint in the same way, so layout and rendering agree.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// Kind 0 shifts the baseline by a share of the ascent; any other kind adds text skew.
public final class BaselineSkewSpan extends MetricAffectingSpan {

    public final float ratio;
    public final int kind;

    public BaselineSkewSpan(float f, int i) {
        this.kind = i;
        this.ratio = f;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // ascent() is negative, so a positive ratio gives a negative shift. For ascent -21
                // and ratio 0.5 the product -10.5 rounds up to -10.
                textPaint.baselineShift += (int) ((float) Math.ceil((double) (textPaint.ascent() * this.ratio)));
                break;
            default:
                // The skew is added to the paint's current value, so nested spans add their slants
                // together.
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.ratio);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.baselineShift += (int) ((float) Math.ceil((double) (textPaint.ascent() * this.ratio)));
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.ratio);
                break;
        }
    }
}
