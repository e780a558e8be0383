/*
 * Measures the bitmap behind a Drawable and reports its width, height and memory size as a
 * BitmapSize tagged with an index: 0 from sizeOfNormal, 1 from sizeOfActive. Both public methods
 * delegate to computeSize. The mode fixed at construction decides what is measured there: mode 0
 * measures the current state of a StateListDrawable, and any other mode measures a plain
 * BitmapDrawable.
 */
package app.monitor5;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class BitmapDrawableSizer extends MiniGameRuntime {
    public final int mode;

    public BitmapDrawableSizer(int mode) {
        this.mode = mode;
    }


    @Override
    public BitmapSize sizeOfNormal(final Drawable obj) {
        // Both branches pass index 0, so mode only takes effect inside computeSize.
        switch (mode) {
            case 0: {
                return computeSize(0, obj);
            }
            default: {
                return computeSize(0, obj);
            }
        }
    }

    @Override
    public BitmapSize sizeOfActive(final Drawable obj) {
        switch (mode) {
            case 0: {
                return computeSize(1, obj);
            }
            default: {
                return computeSize(1, obj);
            }
        }
    }

    public BitmapSize computeSize(final int index, final Drawable obj) {
        switch (mode) {
            case 0: {
                // Mode 0 measures the bitmap of a StateListDrawable's current state.
                final Drawable sd;
                // In mode 0 a plain BitmapDrawable is not measured. Only a StateListDrawable whose
                // current state is a BitmapDrawable yields a size.
                if (obj instanceof StateListDrawable && (sd = obj.getCurrent()) instanceof BitmapDrawable) {
                    final Bitmap bmp = ((BitmapDrawable) sd).getBitmap();
                    if (bmp != null) {
                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        // From API 19, getAllocationByteCount reports the whole allocated buffer,
                        // which can exceed getByteCount when a bitmap reuses a larger buffer.
                        // Older versions only offer getByteCount.
                        int memBytes = (VersionHelper.instance.sdkInt() >= 19 ? bmp.getAllocationByteCount() : bmp.getByteCount());
                        return new BitmapSize(index, width, height, memBytes);
                    }
                }
                break;
            }
            default: {
                if (obj instanceof BitmapDrawable) {
                    final Bitmap bmp = ((BitmapDrawable) obj).getBitmap();
                    if (bmp != null) {
                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        int memBytes = (VersionHelper.instance.sdkInt() >= 19 ? bmp.getAllocationByteCount() : bmp.getByteCount());
                        return new BitmapSize(index, width, height, memBytes);
                    }
                }
                break;
            }
        }
        // Null means the drawable was not the expected type, or its bitmap was null.
        return null;
    }
}
