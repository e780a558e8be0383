/*
 * Turns a PixelCopy finish callback into a coroutine resume: the copy's result code, boxed as an
 * Integer, becomes the value the waiting continuation resumes with.
 */
package ads.banner;

import android.view.PixelCopy.OnPixelCopyFinishedListener;

import kotlin.coroutines.Continuation;

public final class PixelCopyCallback implements OnPixelCopyFinishedListener {
    public final Continuation $continuation;

    public PixelCopyCallback(Continuation continuation) {
        this.$continuation = continuation;
    }

    public final void onPixelCopyFinished(int i) {
        this.$continuation.resumeWith(Integer.valueOf(i));
    }
}
