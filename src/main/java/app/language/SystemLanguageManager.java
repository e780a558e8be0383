/*
 * Reads the device language code from the system resources rather than the app's own, so locales
 * the app applies do not change the result. A non-Chinese locale gives its bare language, e.g.
 * en-GB gives "en", which toLocale turns into en_US, and any Chinese locale gives "zh_tw". It also
 * holds the receiver field and the listener list that LanguageManager.init fills.
 */
package app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.obsator.language.SystemLanguageManager$registerLocaleChangeReceiver$1;

import java.util.ArrayList;
import java.util.Locale;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SystemLanguageManager {
    public static final Logger2 logger = new Logger2("SystemLanguageManagerLog");
    /**
     * Null until LanguageManager.init registers the locale change receiver and stores it here.
     */
    public static SystemLanguageManager$registerLocaleChangeReceiver$1 receiver;
    public static final ArrayList listeners = new ArrayList<>();

    public static String getSystemLanguageCode(Context context) {
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale;

        // From API 24 the first locale in the list is the user's top preference.
        if(Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        if(!Intrinsics.areEqual(locale.getLanguage(), "zh")) {
            String language = locale.getLanguage();

            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            return language;
        } else {
            String script = locale.getScript();

            if(!Intrinsics.areEqual(script, "Hant") && !Intrinsics.areEqual(script, "Hans")) {
                String country = locale.getCountry();
                if (country != null) {
                    switch (country) {
                        case "CN":
                        case "HK":
                        case "MO":
                        case "SG":
                            break;
                        case "TW":
                        default:
                            break;
                    }
                }
            }
            // Every Chinese locale resolves to Traditional Chinese
            return "zh_tw";


        }
    }
}
