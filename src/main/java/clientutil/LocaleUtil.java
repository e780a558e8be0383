package clientutil;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.f;
import androidx.core.os.h_2;

import java.util.Locale;

import vo.l_2;

public abstract class LocaleUtil {
    /**
     * Returns the first locale of the system configuration, not the app's own configuration.
     */
    public static Locale getCurrentLocale() {
        try {
            Configuration configuration = Resources.getSystem().getConfiguration();

            f localeCompat;
            // LocaleList exists only from API 24; older levels expose a single
            // configuration.locale.
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList list = androidx.core.content.a_2.i(configuration);
                localeCompat = new f(new h_2(list));
            } else {
                Locale locale = configuration.locale;
                localeCompat = f.a(locale);
            }
            Locale locale = localeCompat.d(0);
            l_2.c(locale);

            return locale;
        } catch (Exception e) {
            // Fall back to the default locale.
            Locale fallback;
            // Any failure above falls back to the process default locale, split by API level the
            // same way.
            if (Build.VERSION.SDK_INT >= 24) {
                fallback = LocaleList.getDefault().get(0);
                l_2.c(fallback);
            } else {
                fallback = Locale.getDefault();
                l_2.c(fallback);
            }
            return fallback;
        }
    }
}
