// Stand-in for the Play services availability check (Play services is not served on Maven Central):
// the installed Play services version and whether an app takes messaging registrations.
package aa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    /** The installed Play services version code, 0 when it is not installed. */
    public int t() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** 1 when an app takes messaging registration requests, else 0. */
    public int u() {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
        return context.getPackageManager().queryIntentServices(intent, 0).isEmpty() ? 0 : 1;
    }
}
