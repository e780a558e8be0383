/*
 * Turns a spacing given in pixels into ems by dividing it by the scaled text size, for measuring
 * and drawing alike.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public RelativeLetterSpacingSpan(float f) {
        this.spacing = f;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0) {
            return;
        }
        // With spacing 2, text size 20 and scale 1 the result is 0.1 em; a zero size leaves the
        // paint's spacing as it was.
        textPaint.setLetterSpacing(this.spacing / textSize);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0) {
            return;
        }
        textPaint.setLetterSpacing(this.spacing / textSize);
    }
}
