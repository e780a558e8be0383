/*
 * Resolves and applies the app's display language. A stored code from shared preferences, or
 * "auto" when none is stored, is turned into a Locale by toLocale. In auto mode the code comes
 * from SystemLanguageManager instead, or from a cached auto code in setLanguage. The Locale is
 * written into copies of the resources Configuration of the given and application contexts and
 * made the JVM default. setLanguage stores the choice before applying it, then runs the registered
 * no-argument listeners unless silent, and init, run once, hooks this singleton to system locale
 * change events so auto mode can follow the device.
 */
package app.language;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.k_2;

import com.obsator.ObsaTorApp;
import com.obsator.language.SystemLanguageManager$registerLocaleChangeReceiver$1;
import com.tencent.beacon.pack.d_2;

import app.core.AppContext;

import app.log.Logger2;

import app.util.StringUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton reached through INSTANCE; all state is static, and the instance is needed only by init
 * and onSystemLanguageChanged, because it is the object registered in
 * SystemLanguageManager.listeners.
 */
public final class LanguageManager implements SystemLanguageListener {

    public static final LanguageManager INSTANCE = new LanguageManager();
    public static final Logger2 logger = new Logger2("LanguageManagerLog");

    /**
     * The choices offered, each a code plus two display names; "auto" is a choice of its own and
     * means follow the system language rather than a fixed locale.
     */
    public static final List SUPPORTED_LANGUAGES = CollectionsKt.listOf(new LanguageInfo[]{
            new LanguageInfo("auto", "Auto", "Auto"), new LanguageInfo("en", "English", "English"),
            new LanguageInfo("zh_tw", "繁體中文", "繁體中文"), new LanguageInfo("ru", "Russian", "Русский")
    });

    /**
     * Maps the three fixed codes to a language with a country, e.g. "ru" gives ru_RU and "en"
     * gives en_US; any other code goes through Locale.forLanguageTag, so "fr" gives French with no
     * country. A null code throws on hashCode.
     */
    public static Locale toLocale(String languageCode) {
        // The hash only narrows the branch and the equals check decides; a code that matches a
        // hash but not the string breaks out to the forLanguageTag path.
        switch (languageCode.hashCode()) {
            case 115862836:
                if (languageCode.equals("zh_tw")) {
                    return new Locale("zh", "TW");
                }
                break;
            case 3241:
                if (languageCode.equals("en")) {
                    return new Locale("en", "US");
                }
                break;
            case 3651:
                if (languageCode.equals("ru")) {
                    return new Locale("ru", "RU");
                }
                break;
            default:
                break;
        }
        Locale locale = Locale.forLanguageTag(languageCode);
        Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(...)");
        return locale;
    }

    /**
     * Mode 0 is private; a missing or empty value reads as "auto", so callers never receive an
     * empty code.
     */
    public static String getSavedLanguage(Context context) {
        String saved = context.getSharedPreferences("app_acc_sp", 0).getString("app_language", "");

        return (saved == null || saved.length() == 0) ? "auto" : saved;
    }

    /**
     * Same resolution as applyStartupLocale but nothing is applied; the system code is read
     * through AppContext rather than through the given context.
     */
    public static Locale getCurrentLocale(Context context) {
        String languageCode = getSavedLanguage(context);
        if (languageCode.equals("auto")) {
            String systemCode = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext());

            return systemCode.equals("auto") ? getSystemLocale() : toLocale(systemCode);
        } else {
            return toLocale(languageCode);
        }
    }

    /**
     * From API 24 this is the first entry of the default LocaleList, otherwise the JVM default; on
     * older versions that default is what applyLocale and applyStartupLocale set, so it follows
     * the app's last choice rather than the device.
     */
    public static Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
            Intrinsics.checkNotNull(locale);
        } else {
            locale = Locale.getDefault();
            Intrinsics.checkNotNull(locale);
        }
        return locale;
    }

    /**
     * Runs at app start: resolves the saved code the same way as getCurrentLocale, sets the JVM
     * default and writes the locale into the application resources; unlike setLanguage it stores
     * nothing, touches no Activity and notifies no listeners.
     */
    public static void applyStartupLocale(ObsaTorApp app) {
        String languageCode = getSavedLanguage(app);
        logger.log(4, "Initializing language from storage: " + languageCode);
        Locale locale;
        if (languageCode.equals("auto")) {
            logger.log(4, "Auto mode: detecting system language");
            String systemCode = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext());

            locale = systemCode.equals("auto") ? getSystemLocale() : toLocale(systemCode);
        } else {
            logger.log(4, "Manual mode: using saved language");
            locale = toLocale(languageCode);
        }
        logger.log(4, StringUtils.join("Applying language config only: ", locale.getLanguage(), "-", locale.getCountry()));
        Locale.setDefault(locale);
        Configuration config = app.getResources().getConfiguration();
        // The live Configuration is copied so the change reaches resources only through
        // updateConfiguration, not by mutating the object they hold.
        Configuration newConfig = new Configuration(config);
        if (Build.VERSION.SDK_INT >= 24) {
            newConfig.setLocale(locale);
            // A one-entry list replaces the whole locale list, so no fallback locales from the old
            // configuration remain.
            Locale[] locales = {locale};

            newConfig.setLocales(new LocaleList(locales));
        } else {
            newConfig.locale = locale;
        }

        Context appContext = app.getApplicationContext();
        appContext.getResources().updateConfiguration(newConfig, appContext.getResources().getDisplayMetrics());
        // The Application and its application context can hold separate Resources, so the second
        // update runs only when they are different objects.
        if (!app.equals(appContext)) {
            app.getResources().updateConfiguration(newConfig, app.getResources().getDisplayMetrics());
        }
        logger.log(4, StringUtils.join("Applied language setting on startup: ", locale.getLanguage(), "-", locale.getCountry()));
    }

    /**
     * Persists the code first with commit, which writes synchronously, so a read right after
     * already sees it; then it resolves the locale, applies it to the given context and, unless
     * silent, calls each listener on the calling thread.
     */
    public static void setLanguage(Context context, String languageCode, boolean silent) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        logger.log(4, "Setting language to: ".concat(languageCode));
        context.getSharedPreferences("app_acc_sp", 0).edit().putString("app_language", languageCode).commit();
        Locale locale = null;
        if (languageCode.equals("auto")) {
            SharedPreferences prefs = AppContext.getPrefs();
            // In auto mode a cached system code under "auto_language_code" takes priority; a null
            // prefs object or an empty value falls back to SystemLanguageManager, e.g. an English
            // device yields "en" and then en_US.
            String systemLanguage = prefs != null ?
                    prefs.getString("auto_language_code", "") : null;
            if (systemLanguage == null) {
                systemLanguage = "";
            }

            logger.log(3, "getSystemLanguageForAutoCode, ".concat(systemLanguage));
            if (systemLanguage.length() == 0) {
                systemLanguage = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext());
            }

            locale = systemLanguage.equals("auto") ? getSystemLocale() : toLocale(systemLanguage);
        } else {
            locale = toLocale(languageCode);
        }
        applyLocale(context, locale);
        Logger2 logger2 = logger;

        d_2.u("Language updated to: ", locale.getLanguage(), logger2, 4);
        if (!silent) {
            // CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
            // listeners during this loop does not disturb it.
            for (Function0 listener : (CopyOnWriteArrayList<Function0>) listeners) {
                listener.invoke();
            }
        }
    }

    /**
     * Updates the given context's resources and the application context's, then sets the JVM
     * default; it neither stores the code nor notifies listeners.
     */
    public static void applyLocale(Context context, Locale locale) {
        logger.log(4, StringUtils.join("Updating app language to: ", locale.getLanguage(), "-", locale.getCountry()));
        Configuration config = context.getResources().getConfiguration();
        Configuration newConfig = new Configuration(config);
        if (Build.VERSION.SDK_INT >= 24) {
            newConfig.setLocale(locale);
            Locale[] locales = new Locale[1];
            locales[0] = locale;
            LocaleList localeList = new LocaleList(locales);
            newConfig.setLocales(localeList);
        } else {
            newConfig.locale = locale;
        }

        context.getResources().updateConfiguration(newConfig, context.getResources().getDisplayMetrics());
        Context appContext = context.getApplicationContext();

        appContext.getResources().updateConfiguration(newConfig, appContext.getResources().getDisplayMetrics());
        Locale.setDefault(locale);
        // The transition and the UI-thread step run only for an Activity that is not finishing;
        // any other context stops after the resource update, and an exception here is logged
        // rather than thrown.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                logger.log(4, "Applying language change smoothly");
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                ((Activity) context).runOnUiThread(new k_2(context, 1));
            } catch (Exception e2) {
                logger.error("Error applying language change: " + e2.getMessage());
            }
        }
    }


    /**
     * Raw list of Function0 callbacks that setLanguage invokes after a non-silent change.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Makes init do its registration once; later calls return without doing anything.
     */
    public static boolean initialized;

    /**
     * Registers a receiver for the system LOCALE_CHANGED broadcast on the application, keeps it in
     * SystemLanguageManager.receiver and adds this instance to SystemLanguageManager.listeners at
     * most once.
     */
    public final void init(ObsaTorApp application) {
        if (!initialized) {
            // Register for system locale changes and subscribe this manager to them
            SystemLanguageManager.receiver = new SystemLanguageManager$registerLocaleChangeReceiver$1();
            IntentFilter filter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
            application.registerReceiver(SystemLanguageManager.receiver, filter);
            Logger2 systemLogger = SystemLanguageManager.logger;
            systemLogger.log(3, "Locale change receiver registered");
            systemLogger.log(4, "SystemLanguageManager initialized");
            ArrayList systemListeners = SystemLanguageManager.listeners;
            if (!systemListeners.contains(this)) {
                systemListeners.add(this);
                systemLogger.log(3, "Language change listener added, total: " + systemListeners.size());
            }

            initialized = true;
            logger.log(4, "LanguageManager initialized");
        }
    }

    /**
     * The new language argument is only logged; the locale is recomputed from the system, and only
     * in auto mode, so a manual choice stays. The locale is applied to the application context, so
     * the Activity branch of applyLocale does not run and no listeners are called.
     */
    @Override
    public final void onSystemLanguageChanged(String newLanguage) {
        logger.log(4, "System language changed to: ".concat(newLanguage));

        String savedLanguage = getSavedLanguage(AppContext.getContext());
        if (savedLanguage.equals("auto")) {
            String systemCode = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext());
            Locale locale;

            if (systemCode.equals("auto")) {
                locale = getSystemLocale();
            } else {
                locale = toLocale(systemCode);
            }

            applyLocale(AppContext.getContext(), locale);
        }
    }


}
