// Stand-in: AndroidX core's platform LocaleList wrapper, under the minified name androidx.core.os.h_2
// that the code calls (clientutil.LocaleUtil); it hands the list to the served LocaleListCompat.
package androidx.core.os;

import android.os.LocaleList;

public final class h_2 {
    public final LocaleList list;

    public h_2(LocaleList list) {
        this.list = list;
    }
}
