/*
 * A Glide bitmap transformation that redraws an image with rounded corners of an 8dp radius. The
 * radius is a static field in pixels, set by each constructor call. All instances compare equal,
 * share one hash code and write the same bytes into the disk cache key, so Glide treats them as a
 * single transformation.
 */
package app.ui.booster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.core.AppContext;

public final class RoundedCornerTransform extends BitmapTransformation {
    /**
     * Fixed identifier written into Glide's disk cache key; it must stay constant for cached
     * results to be reused.
     */
    public static final byte[] ID_BYTES;
    public static float radius = 0.0F;

    public RoundedCornerTransform() {
        // Rounds to the nearest pixel, e.g. density 2.75 gives 8 × 2.75 + 0.5 = 22.5, cast to 22;
        // the value is shared by every instance.
        Context context = AppContext.getContext();
        // 8dp corner radius converted to pixels
        radius = (int) ((float) 8 * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    static {
        byte[] idBytes = "com.apkpure.aegon.helper.glide.GlideRoundTransform".getBytes(Key.CHARSET);
        ID_BYTES = idBytes;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID_BYTES);
    }

    /**
     * Ignores the requested width and height and keeps the source size; a null source returns
     * null. A new ARGB_8888 bitmap is made when the pool returns none, and the source is painted
     * through a clamped shader inside a round rect of the full bounds, so only the corner areas
     * are left undrawn.
     */
    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        } else {
            width = source.getWidth();
            height = source.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap pooled = pool.get(width, height, config);
            Bitmap result = pooled;
            if (pooled == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rect = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            return result;
        }
    }

    /**
     * Any two instances are equal, which matches the constant hash code and cache key.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof RoundedCornerTransform;
    }

    @Override
    public final int hashCode() {
        return -375107315;
    }
}
