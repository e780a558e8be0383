/*
 * Holds asBitmap's suspended state between resumptions: the bitmap in L$0, the step in label and
 * the resumed value in result.
 */
package ads.banner;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public Bitmap L$0;
    public int label;
    public Object result;

    public BitmapContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells asBitmap that it is resuming this frame rather than starting
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return ToBitmapKt.asBitmap(null, null, this);
    }
}
