/*
 * Measures the bitmap behind a Drawable and wraps its width, height and byte size in a
 * DrawableInfo tagged with a position. The type chosen at construction decides which drawable
 * shape is accepted. mapPrimary tags results with position 0 and mapSecondary with position 1. A
 * drawable of the wrong shape, or a missing bitmap, gives null.
 */
package app.monitor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableInfoProvider extends DrawableMapper {

    public final int type;

    public DrawableInfoProvider(int type) {
        super();
        this.type = type;
    }

    @Override
    public final DrawableInfo mapPrimary(Drawable drawable) {
        // Both paths make the same call, so type never changes the position that is passed on.
        switch (type) {
            case 0:
                return describe(drawable, 0);
        }
        return describe(drawable, 0);
    }

    @Override
    public final DrawableInfo mapSecondary(Drawable drawable) {
        switch (type) {
            case 0:
                return describe(drawable, 1);
        }
        return describe(drawable, 1);
    }

    // Type 0 reads the current bitmap of a StateListDrawable, any other type a plain BitmapDrawable
    public final DrawableInfo describe(Drawable drawable, int pos) {
        switch (type) {
            case 0:
                if (drawable instanceof StateListDrawable) {
                    Drawable current = ((StateListDrawable) drawable).getCurrent();
                    if (current instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int v;
                            // From SDK 19 the allocation size is used; it can exceed getByteCount
                            // when a bitmap has been reconfigured into a larger reused buffer.
                            if (DeviceInfo2.INSTANCE.getSdkInt() >= 19) {
                                v = bitmap.getAllocationByteCount();
                            } else {
                                v = bitmap.getByteCount();
                            }
                            return new DrawableInfo(pos, width, height, v);
                        }
                    }
                }
                return null;
        }
        // Reached for every type other than 0; a StateListDrawable is not unwrapped here and so
        // gives null.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int v;
                if (DeviceInfo2.INSTANCE.getSdkInt() >= 19) {
                    v = bitmap.getAllocationByteCount();
                } else {
                    v = bitmap.getByteCount();
                }
                return new DrawableInfo(pos, width, height, v);
            }
        }
        return null;
    }
}
