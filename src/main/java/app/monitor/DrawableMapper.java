package app.monitor;

import android.graphics.drawable.Drawable;

/**
 * Gives two ways to map a Drawable to a DrawableInfo.
 */
public abstract class DrawableMapper {

    public abstract DrawableInfo mapPrimary(Drawable drawable);
    public abstract DrawableInfo mapSecondary(Drawable drawable);

    /** A view's background, mapped as the big-bitmap matcher checks it (app.monitor5.MiniGameRuntime). */
    public final DrawableInfo applyBackground(Drawable drawable) {
        return drawable == null ? null : mapPrimary(drawable);
    }

    /** An ImageView's image, mapped as the big-bitmap matcher checks it; null for other views. */
    public final DrawableInfo applyDrawable(Drawable drawable) {
        return drawable == null ? null : mapSecondary(drawable);
    }
}
