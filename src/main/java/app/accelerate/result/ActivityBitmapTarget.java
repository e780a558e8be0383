/*
 * A Glide target that puts a loaded bitmap into the activity's titleView image view, and puts the
 * supplied drawable there when Glide clears the load.
 */
package app.accelerate.result;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.log.Logger2;

import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityBitmapTarget extends CustomTarget<Bitmap> {

    public final AccelerateResultActivity activity;

    public ActivityBitmapTarget(AccelerateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Logger2 logger2 = AccelerateResultActivity.LOG;
        // titleView is read through getValue(), and a null view fails the Kotlin null check before
        // any image is set.
        Object value = this.activity.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((ImageView) value).setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Glide may reuse the bitmap after clearing, so it has to be dropped from the view here.
        // The passed drawable, which may be null, replaces it.
        Object value = this.activity.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((ImageView) value).setImageDrawable(drawable);
    }
}
