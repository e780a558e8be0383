/*
 * A LinearLayout whose rounded background is kept in a RoundButtonBackground delegate. The
 * constructor fills the delegate from the RoundTextView XML attributes. On layout, the view may
 * reset the delegate's corner radius from its current height, and it calls applyBackground every
 * time. On measure, it can force itself to be square.
 */
package com.obsator.base_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.RoundButtonBackground;

public class RoundLinearLayout extends LinearLayout {

    public final RoundButtonBackground delegate;

    public RoundButtonBackground getDelegate() {
        return delegate;
    }

    public RoundLinearLayout(Context context) {
        // Passes a null attribute set, so no XML attributes are read.
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundButtonBackground background = new RoundButtonBackground();
        this.delegate = background;

        background.normalDrawable = new GradientDrawable();
        background.pressedDrawable = new GradientDrawable();
        background.cornerRadii = new float[8];
        background.view = this;
        background.context = context;
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        background.backgroundColor = arr.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0);
        // Absent press and ripple colors default to Integer.MAX_VALUE, whereas the normal
        // background and stroke colors default to 0.
        background.pressedColor = arr.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
        background.cornerRadius = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
        background.strokeWidth = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        background.strokeColor = arr.getColor(R.styleable.RoundTextView_rv_strokeColor, 0);
        background.pressedStrokeColor = arr.getColor(R.styleable.RoundTextView_rv_strokePressColor, Integer.MAX_VALUE);
        background.rippleColor = arr.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
        // hasStroke comes from rv_isRadiusHalfHeight and outlined from rv_isWidthHeightEqual;
        // onLayout and onMeasure act on these two flags.
        background.hasStroke = arr.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        background.outlined = arr.getBoolean(R.styleable.RoundTextView_rv_isWidthHeightEqual, false);
        background.cornerRadiusTopLeft = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TL, 0);
        background.cornerRadiusTopRight = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_TR, 0);
        background.cornerRadiusBottomRight = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BR, 0);
        background.cornerRadiusBottomLeft = arr.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius_BL, 0);
        // useRipple is the only boolean here that defaults to true.
        background.useRipple = arr.getBoolean(R.styleable.RoundTextView_rv_isRippleEnable, true);
        // All reads must finish before recycle, since a recycled TypedArray must not be used
        // again.
        arr.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When hasStroke is set, the rv_cornerRadius value is overwritten on every layout pass.
        if (delegate.hasStroke) {
            // Radius of half the height gives a pill shape.
            float strokeRadius = getHeight() / 2;
            // getHeight() / 2 is integer division, and the result is scaled by display density and
            // rounded by adding 0.5 before truncating, e.g. height 101 at density 2.0 gives 50,
            // then 100.5, then 100.
            int px = (int) (strokeRadius * delegate.context.getResources().getDisplayMetrics().density + 0.5f);
            delegate.cornerRadius = px;
            delegate.applyBackground();
        } else {
            delegate.applyBackground();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate.outlined) {
            // getWidth and getHeight report the size from the previous layout, so the first pass,
            // when both are 0, uses the parent's specs.
            if (getWidth() > 0 && getHeight() > 0) {
                // Force a square using the larger side.
                int widthAndHeight = Math.max(getWidth(), getHeight());
                // Both specs are EXACTLY the larger side, overriding the parent's constraints,
                // e.g. a previous size of 120x80 is measured as 120x120.
                int spec = MeasureSpec.makeMeasureSpec(widthAndHeight, MeasureSpec.EXACTLY);
                super.onMeasure(spec, spec);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
