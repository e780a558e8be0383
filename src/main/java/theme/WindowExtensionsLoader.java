package theme;

import android.content.res.Resources;
import android.util.TypedValue;

/** Theme attribute look-ups. */
public final class WindowExtensionsLoader {
    private WindowExtensionsLoader() {
    }

    /** The attribute's value in the theme, null when the theme does not set it. */
    public static TypedValue resolveAttribute(int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value : null;
    }
}
