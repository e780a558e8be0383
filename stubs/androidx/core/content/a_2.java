// Stand-in: AndroidX core's configuration helper under the minified name androidx.core.content.a_2
// that the code calls (clientutil.LocaleUtil): i = the configuration's locale list (API 24+).
package androidx.core.content;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class a_2 {
    private a_2() {
    }

    public static LocaleList i(Configuration configuration) {
        return configuration.getLocales();
    }
}
