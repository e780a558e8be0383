package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Tint colour filters: the default tint mode and the shared filter per colour and mode. */
public final class c0 {
    /** The tint mode used when none is given. */
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private c0() {
    }

    /** The colour filter for color in mode, from the served appcompat resource manager's cache. */
    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
