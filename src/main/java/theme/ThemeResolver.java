package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads theme attributes. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The value of the theme attribute; a theme without it is an error naming the component that needs it. */
    public static TypedValue resolveOrThrow(int attributeResId, String componentName, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attributeResId)));
        }
        return value;
    }
}
