// Stand-in: Coil's image request target (coil.target.Target: start, error and success drawables)
// under the name e7.ReadableStream that the code implements. Coil is not on the build's class path.
package e7;

import android.graphics.drawable.Drawable;

public interface ReadableStream {
    void onStart(Drawable placeholder);

    void onError(Drawable error);

    void onSuccess(Drawable result);
}
