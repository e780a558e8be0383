/*
 * Returns the first locale of the system configuration, reading the locale list on API 24 and
 * later and the single legacy locale before that, and falls back to the default locale on any
 * exception.
 */
package clientutil;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleUtil {
    public static Locale getCurrentLocale() {
        try {
            Configuration configuration = Resources.getSystem().getConfiguration();

            LocaleListCompat localeCompat;
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList list = androidx.core.content.a_2.i(configuration);
                localeCompat = LocaleListCompat.wrap(list);
            } else {
                Locale locale = configuration.locale;
                localeCompat = LocaleListCompat.create(locale);
            }
            // A null first entry fails checkNotNull, which throws and reaches the fallback below.
            Locale locale = localeCompat.get(0);
            Intrinsics.checkNotNull(locale);

            return locale;
        } catch (Exception e) {
            // Fall back to the default locale.
            Locale fallback;
            // The fallback mirrors the API split: the default locale list's first entry on 24 and
            // later, Locale.getDefault() earlier; it is outside the try, so errors here propagate.
            if (Build.VERSION.SDK_INT >= 24) {
                fallback = LocaleList.getDefault().get(0);
                Intrinsics.checkNotNull(fallback);
            } else {
                fallback = Locale.getDefault();
                Intrinsics.checkNotNull(fallback);
            }
            return fallback;
        }
    }
}
