/*
 * Draws text with an outline by rendering it twice on each draw: first as a stroke in a fixed
 * color, then filled in the view's own text color. The stroke width comes from a styled attribute
 * and defaults to 8. Measurement widens the view by twice that width so the shifted text still
 * fits.
 */
package com.obsator.base_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class StrokeTextView extends AppCompatTextView {
   public final Paint paint;
   public float strokeWidth;

   public StrokeTextView(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public StrokeTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.paint = new Paint();
      this.strokeWidth = 8.0F;
      TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.StrokeTextView);
      // Falls back to 8 when the attribute is absent; the array is recycled right after because it
      // is not read again.
      this.strokeWidth = array.getDimension(R$styleable.StrokeTextView_strokeWidth, 8.0F);
      array.recycle();
      this.setGravity(17);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Saved before the outline pass overwrites the text color, so the fill pass can restore it.
      int textColor = this.getCurrentTextColor();
      Paint paint = this.paint;
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      float strokeWidth = this.strokeWidth;
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(-16777216);
      paint.setTextSize(this.getTextSize());
      paint.setTypeface(this.getTypeface());
      // First pass draws the black outline, second pass fills with the real text color
      this.setTextColor(paint.getColor());
      this.getPaint().setStyle(paint.getStyle());
      this.getPaint().setStrokeWidth(paint.getStrokeWidth());
      // Shifts both passes right by the stroke width; onMeasure adds room for this offset.
      canvas.translate(strokeWidth, 0.0F);
      super.onDraw(canvas);
      this.setTextColor(textColor);
      // The stroke width stays set, but FILL draws glyph interiors over the outline in the
      // restored color.
      this.getPaint().setStyle(Paint.Style.FILL);
      super.onDraw(canvas);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measuredWidth = this.getMeasuredWidth();
      // Adds twice the stroke width, truncated to int, to the width; a stroke of 8.0 and a
      // measured width of 100 gives 116.
      this.setMeasuredDimension((int)this.strokeWidth * 2 + measuredWidth, this.getMeasuredHeight());
   }
}
