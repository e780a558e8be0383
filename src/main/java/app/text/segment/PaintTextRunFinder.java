/*
 * Finds cursor positions through the paint's text-run shaping rather than by raw character counts.
 * Both methods use the whole text as context in left-to-right direction: A asks for CURSOR_BEFORE
 * (2) to get the previous position, and y asks for CURSOR_AFTER (0) to get the next one.
 */
package app.text.segment;

import android.text.TextPaint;

import com.google.android.gms.internal.measurement.y3_2;

public final class PaintTextRunFinder extends y3_2 {
    public final CharSequence text;
    public final TextPaint paint;

    public PaintTextRunFinder(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int A(int i) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 2);
    }

    @Override
    public final int y(int i) {
        CharSequence charSequence = this.text;
        return this.paint.getTextRunCursor(charSequence, 0, charSequence.length(), false, i, 0);
    }
}
