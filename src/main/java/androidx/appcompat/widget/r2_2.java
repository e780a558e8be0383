package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The drawable resource manager the rating-bar star layers are built from. */
public final class r2_2 {
    /** The drawable of resId, tinted as the served appcompat resource manager tints it. */
    public Drawable f(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
