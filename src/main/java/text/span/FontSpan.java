/*
 * Applies either font feature settings or a typeface to text in a span. Both measuring and drawing
 * use the same value, so layout matches what is drawn.
 */
package text.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    /**
     * This must be a String when kind is 0 and a Typeface otherwise; a mismatch throws
     * ClassCastException when the text is measured or drawn.
     */
    public final Object value;

    // Kind 0 applies font feature settings; any other kind applies a typeface.
    public final int kind;

    public FontSpan(Object obj, int n) {
        this.kind = n;
        this.value = obj;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                break;
            default:
                textPaint.setTypeface((Typeface) this.value);
                break;
        }
    }
}
