// Stand-in: Jetpack Compose foundation's isPlatformMagnifierSupported under the minified name
// q.x0_2.a: Android's Magnifier widget exists from API 28. Compose is not served.
package q;

import android.os.Build;

public final class x0_2 {
    private x0_2() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
