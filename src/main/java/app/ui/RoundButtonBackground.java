/*
 * Builds a rounded layout's background from the colors, stroke and corner radii held in its public
 * fields. applyBackground chooses between a RippleDrawable around the normal drawable and a
 * StateListDrawable that swaps in a pressed drawable. styleDrawable applies fill, corners and
 * stroke to one drawable. normalDrawable must be set beforehand. pressedDrawable is needed only
 * when a pressed fill or stroke is set, and cornerRadii only when some per-corner radius is
 * positive.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.obsator.base_view.RoundLinearLayout;

public final class RoundButtonBackground {

    public Context context;
    public RoundLinearLayout view;
    public int backgroundColor;
    public int pressedColor;
    public int strokeColor;
    public int pressedStrokeColor;
    public int strokeWidth;
    public int cornerRadius;
    public int rippleColor;
    public int cornerRadiusTopLeft;
    public int cornerRadiusTopRight;
    public int cornerRadiusBottomRight;
    public int cornerRadiusBottomLeft;
    public GradientDrawable normalDrawable;
    public GradientDrawable pressedDrawable;
    public boolean hasStroke;
    public boolean outlined;
    public boolean useRipple;
    public float[] cornerRadii;

    public final void applyBackground() {
        GradientDrawable pressed = this.pressedDrawable;
        View view = this.view;

        GradientDrawable normal = this.normalDrawable;
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (useRipple) {
            styleDrawable(normal, backgroundColor, strokeColor);
            // Colors pair index by index with the state sets below. The first three sets use
            // pressedColor, and the empty last set matches any state, so backgroundColor is the
            // fallback.
            int[] colors = {pressedColor, pressedColor, pressedColor, backgroundColor};
            int[] otherStates = new int[0];
            int[][] states = {new int[]{16842919}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_activated}, otherStates};
            view.setBackground(new RippleDrawable(new ColorStateList(states, colors), normal, null));
        } else {
            styleDrawable(normal, backgroundColor, strokeColor);

            stateListDrawable.addState(new int[]{-16842919}, normal);
            // Integer.MAX_VALUE marks an unset pressed color
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                int pressedBg = pressedColor;
                if (pressedColor == Integer.MAX_VALUE) {
                    pressedBg = backgroundColor;
                }
                int pressedStroke = pressedStrokeColor;
                if (pressedStrokeColor == Integer.MAX_VALUE) {
                    pressedStroke = strokeColor;
                }
                styleDrawable(pressed, pressedBg, pressedStroke);

                stateListDrawable.addState(new int[]{16842919}, pressed);
            }
            view.setBackground(stateListDrawable);
        }
    }

    public final void styleDrawable(GradientDrawable drawable, int fillColor, int strokeColor) {
        drawable.setColor(fillColor);
        // Any positive per-corner radius switches to per-corner mode, where cornerRadius is
        // ignored and the unset corners become square. The array holds x,y pairs in the order
        // top-left, top-right, bottom-right, bottom-left, with both values of a pair equal.
        if (cornerRadiusTopLeft > 0 || cornerRadiusTopRight > 0 || cornerRadiusBottomLeft > 0 || cornerRadiusBottomRight > 0) {
            float[] arr = cornerRadii;
            arr[0] = cornerRadiusTopLeft;
            arr[1] = arr[0];
            arr[2] = cornerRadiusTopRight;
            arr[3] = arr[2];
            arr[4] = cornerRadiusBottomRight;
            arr[5] = arr[4];
            arr[6] = cornerRadiusBottomLeft;
            arr[7] = arr[6];
            drawable.setCornerRadii(arr);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setStroke(strokeWidth, strokeColor);
    }
}
