/*
 * Builds one of two drawing helpers for a ScreenshotRecorder, chosen by type. Type 0 gives a
 * Matrix pre-scaled by the recorder's scaleFactorX and scaleFactorY. Any other value gives a
 * Canvas that draws into the bitmap held by the recorder's drawLock lazy value.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import common.LazyValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplayRenderTask extends Lambda implements Function0 {
    public final int type;
    public final ScreenshotRecorder recorder;

    public ReplayRenderTask(ScreenshotRecorder recorder, int i) {
        super(0);
        this.type = i;
        this.recorder = recorder;
    }

    @Override
    public final Object invoke() {
        ScreenshotRecorder screenshotRecorder = this.recorder;
        switch (this.type) {
            case 0:
                Matrix matrix = new Matrix();
                matrix.preScale(screenshotRecorder.size.scaleFactorX, screenshotRecorder.size.scaleFactorY);
                return matrix;
            default:
                // getValue creates that bitmap on first use, and the not-null check throws if it
                // yields null.
                Object value = ((LazyValue) screenshotRecorder.drawLock).getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-singlePixelBitmap>(...)");
                return new Canvas((Bitmap) value);
        }
    }
}
