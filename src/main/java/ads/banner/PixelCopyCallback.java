package ads.banner;

import android.view.PixelCopy.OnPixelCopyFinishedListener;

import app.coroutine.k;

public final class PixelCopyCallback implements OnPixelCopyFinishedListener {
    public final k $continuation;

    public PixelCopyCallback(k continuation) {
        this.$continuation = continuation;
    }

    /**
     * Passes the PixelCopy result code to the stored continuation, whether the copy succeeded or
     * failed.
     */
    public final void onPixelCopyFinished(int i) {
        this.$continuation.resumeWith(Integer.valueOf(i));
    }
}
