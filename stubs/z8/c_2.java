// Stand-in for Glide's GIF frame target (GifFrameLoader.DelayTarget, package-private in the served
// Glide), under the short name that elriria.TimerCallback's frame-loader branch calls.
package z8;

import android.graphics.Bitmap;

/** One decoded GIF frame, to be shown at its target time. */
public class c_2 {
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public c_2(int index, long targetTime, Bitmap resource) {
        this.index = index;
        this.targetTime = targetTime;
        this.resource = resource;
    }
}
