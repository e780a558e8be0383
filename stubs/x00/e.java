// Stand-in: the ad SDK's preferences helper under the minified name x00.e: v(context) is the SDK's
// own preferences (the ones io.bidmachine.CommonPrefs opens).
package x00;

import android.content.Context;
import android.content.SharedPreferences;

public final class e {
    private e() {
    }

    public static SharedPreferences v(Context context) {
        return io.bidmachine.CommonPrefs.get(context);
    }
}
