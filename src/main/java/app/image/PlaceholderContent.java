/*
 * The restart callback for ImagePlaceholder.Placeholder. It keeps the icon resource and long
 * value, drops the constructor's changed mask and the flags argument, and passes k.J(1) as the new
 * changed value on each call.
 */
package app.image;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlaceholderContent implements Function2 {

    public final long duration;

    public final int iconRes;

    public PlaceholderContent(int iconRes, int unused, long duration) {
        this.duration = duration;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        u composer = (u) composerObj;
        ((Integer) flags).intValue();
        int changed = k.J(1);
        ImagePlaceholder.Placeholder(this.iconRes, changed, duration, composer);
        return Unit.INSTANCE;
    }
}
