/*
 * Builds a Context themed by the materialThemeOverlay attribute, read from a view's attributes and
 * default style. When an overlay is found and the base context is not already a ThemedContext with
 * that same overlay id, it wraps the base in a new ThemedContext. It then applies to that theme
 * any styles named by the caller's extra attributes, and last the android:theme or appcompat theme
 * attribute, so the explicit theme overrides both. In every other case the base context is
 * returned unchanged; wrapWithOverlay is the variant that passes no extra attributes.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

import wrapper.ThemedContext;

public abstract class ThemeOverlayWrapper
{
    /**
     * Index 0 is the platform attribute and index 1 the appcompat one; the read near the end
     * relies on this order.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {com.google.android.material.R.attr.materialThemeOverlay};

    public static Context wrap(int defStyleAttr, int defStyleRes, Context baseContext, AttributeSet attrs, int[] array)
    {
        Context currentThemeContext = baseContext;
        TypedArray obtainStyledAttributes = baseContext.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        int[] overlayIds = {overlayResId};
        int resourceId = overlayIds[0];
        boolean wasContextWrapped = true;
        boolean themeOverlayAttributeWasResolved = resourceId != 0;
        // wasContextWrapped stays true only when the base is a ThemedContext whose themeResId
        // already equals this overlay; for example, overlay 5 on a ThemedContext holding 5 returns
        // the base instead of wrapping it a second time.
        if (currentThemeContext instanceof ThemedContext ? ((ThemedContext) currentThemeContext).themeResId != resourceId : true)
        {
            wasContextWrapped = false;
        }
        if (!themeOverlayAttributeWasResolved || wasContextWrapped)
        {
            return currentThemeContext;
        }
        ThemedContext wrappedContext = new ThemedContext(currentThemeContext, resourceId);
        int[] referencedResourceIds = new int[array.length];
        if (array.length > 0)
        {
            TypedArray attributesAsTypedArray = baseContext.obtainStyledAttributes(attrs, array, defStyleAttr, defStyleRes);
            for (int i = 0; i < array.length; i++)
            {
                referencedResourceIds[i] = attributesAsTypedArray.getResourceId(i, 0);
            }
            attributesAsTypedArray.recycle();
        }

        for (int j = 0; j < referencedResourceIds.length; j++)
        {
            int resId = referencedResourceIds[j];
            if (resId != 0)
            {
                // force set to true lets these styles replace values the overlay already set.
                wrappedContext.getTheme().applyStyle(resId, true);
            }
        }

        // The platform android:theme wins over the appcompat theme attribute
        TypedArray themeAttrs = baseContext.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeResId = themeAttrs.getResourceId(0, 0);
        int appThemeResId = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        if (themeResId == 0) {
            themeResId = appThemeResId;
        }
        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }
        return wrappedContext;
    }

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        return wrap(defStyleAttr, defStyleRes, context, attrs, new int[0]);
    }
}
