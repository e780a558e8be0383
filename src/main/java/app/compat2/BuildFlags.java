/*
 * Exposes one PendingIntent flag, chosen once at class load from the running API level.
 */
package app.compat2;

import android.app.PendingIntent;
import android.os.Build;

public abstract class BuildFlags {

    /** FLAG_MUTABLE for PendingIntents (0 on API < 31). */
    public static final int pendingIntentMutableFlag =
            Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
