// Stand-in for the Bugly crash SDK's auth source (Bugly is not served on Maven Central): none set.
package app.monitor5;

import com.google.android.gms.internal.ads.bb_2;

public final class AuthCodeWorker {
    public static bb_2 authSourceType;

    private AuthCodeWorker() {
    }
}
