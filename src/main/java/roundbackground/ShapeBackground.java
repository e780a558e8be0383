/*
 * Builds a RoundLinearLayout's background from the color, stroke and corner settings in its public
 * fields. applyBackground picks a RippleDrawable over the normal shape or a StateListDrawable with
 * normal and pressed shapes, and setupDrawable applies fill, corners and stroke to the shape it is
 * given. view, normalDrawable, pressedDrawable and cornerRadii are used without null checks, so
 * they must be set first.
 */
package roundbackground;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.obsator.base_view.RoundLinearLayout;

public final class ShapeBackground {
    public Context context;
    public RoundLinearLayout view;

    /**
     * Integer.MAX_VALUE in pressedColor or pressedStrokeColor marks the value as unset.
     */
    public int normalColor, pressedColor;
    public int topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    /**
     * Needs at least eight entries, two per corner, in the order GradientDrawable.setCornerRadii
     * reads them.
     */
    public float[] cornerRadii;

    public int strokeWidth;
    public int strokeColor, pressedStrokeColor;
    public int fillAlpha;
    public boolean hasStroke;

    public int cornerRadius;
    public boolean visible;

    public GradientDrawable normalDrawable;
    public GradientDrawable pressedDrawable;

    public boolean rippleEnabled;

    /**
     * 应用背景（核心方法）
     */
    public final void applyBackground() {
        View targetView = view;

        // 取出正常状态和按压状态的 Drawable
        GradientDrawable normal = normalDrawable;
        GradientDrawable pressed = pressedDrawable;
        StateListDrawable stateList = new StateListDrawable();

        // In ripple mode pressedDrawable and pressedStrokeColor are not used; pressedColor only
        // tints the ripple.
        if (rippleEnabled) {
            // 使用 Ripple 效果
            setupDrawable(normal, normalColor, strokeColor);

            // 创建 Ripple 颜色：按压、获焦、激活状态使用按压颜色，默认状态使用正常颜色
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_pressed},  // 按压状态
                            new int[]{android.R.attr.state_focused},   // 获焦状态
                            new int[]{android.R.attr.state_activated}, // 激活状态
                            new int[]{}                                // 默认状态
                    },
                    new int[]{pressedColor, pressedColor, pressedColor, normalColor}
            );

            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normal, null);
            targetView.setBackground(rippleDrawable);

        } else {
            // 使用传统的 StateList 效果
            setupDrawable(normal, normalColor, strokeColor);
            // StateListDrawable takes the first matching entry, so the normal shape shows whenever
            // the view is not pressed.
            stateList.addState(new int[]{-android.R.attr.state_pressed}, normal);

            // 如果设置了按压状态，添加按压状态的 Drawable
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                // Each unset pressed value falls back to its normal counterpart; with only
                // pressedColor set, the pressed shape gets that fill and the normal strokeColor.
                int pColor = pressedColor != Integer.MAX_VALUE ? pressedColor : normalColor;
                int pStroke = pressedStrokeColor != Integer.MAX_VALUE
                        ? pressedStrokeColor : strokeColor;
                setupDrawable(pressed, pColor, pStroke);
                stateList.addState(new int[]{android.R.attr.state_pressed}, pressed);
            }

            targetView.setBackground(stateList);
        }
    }

    /**
     * 设置 Drawable 属性
     */
    public final void setupDrawable(GradientDrawable drawable, int color, int strokeColor) {
        // The strokeColor parameter, not the field, sets the border, so the pressed shape can use
        // its own stroke color.
        drawable.setColor(color);

        // 设置圆角（支持单独设置每个角）
        if (topLeftRadius > 0 || topRightRadius > 0
                || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            // 单独设置每个角
            float[] radii = cornerRadii;
            // Any positive corner switches to per-corner radii and corners at 0 stay square, so
            // top radii of 8 with bottom radii of 0 round only the top; each corner gets equal x
            // and y radii.
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;
            drawable.setCornerRadii(radii);
        } else {
            // 所有角都使用相同圆角
            drawable.setCornerRadius(cornerRadius);
        }

        // 设置描边
        drawable.setStroke(strokeWidth, strokeColor);
    }
}
