package app.monitor;

import android.graphics.drawable.Drawable;

/**
 * Gives two ways to map a Drawable to a DrawableInfo.
 */
public abstract class DrawableMapper {

    public abstract DrawableInfo mapPrimary(Drawable drawable);
    public abstract DrawableInfo mapSecondary(Drawable drawable);
}
