package app.core;

import app.monitor5.ChannelConfig;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import check.Checks;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

import supplier.LazySupplier;

/**
 * Process-wide context holders; app and applicationContext must be assigned before the getters are
 * used.
 */
public abstract class AppContext {
    public static Context app;
    // Set by ObsaTorApp.onCreate and read only as an Application (getApplication), so typed as one.
    public static Application applicationContext;
    /**
     * Each lazy value is computed on first getValue, chosen by its supplier index.
     */
    public static final Lazy prefs = LazyKt.lazy(new LazySupplier(12));
    public static final Lazy lazyValue = LazyKt.lazy(new LazySupplier(13));
    public static final Lazy lazyExtra = LazyKt.lazy(new LazySupplier(14));
    public static final Lazy lazyState = LazyKt.lazy(new LazySupplier(15));
    public static final Lazy lazyInfo = LazyKt.lazy(new LazySupplier(16));
    public static final Lazy alsara = LazyKt.lazy(new LazySupplier(17));
    /** The native device id (CDID) that the network config sends as guid. */
    public static final Lazy cdid = LazyKt.lazy(new LazySupplier(18));
    /** The app id the booster SDK is set up with (the one CommonRequestFactory sends). */
    public static String appId = "YOUR_APP_ID";
    /** The install channel the booster SDK is set up with (ChannelConfig's). */
    public static String channel = ChannelConfig.channel;

    public static SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public static String getAlsara() {
        return (String) alsara.getValue();
    }

    /**
     * Throws instead of returning null when the application is not yet set.
     */
    public static Application getApplication() {
        Application application = applicationContext;
        if (application != null) {
            return application;
        }
        Checks.throwUninitialized("application");
        throw null;
    }

    /**
     * Throws when the context is not yet set; the trailing throw only satisfies the compiler.
     */
    public static Context getContext() {
        Context context = app;
        if (context != null) {
            return context;
        }
        Checks.throwUninitialized("context");
        throw null;
    }

    /**
     * Same as getContext.
     */
    public static Context get() {
        return getContext();
    }

    /**
     * Fails fast if getString returns null.
     */
    public static String getString2(int resId) {
        String string = getContext().getResources().getString(resId);
        Checks.checkValueNotNull("getString(...)", string);
        return string;
    }

    /**
     * Applies the locale to the application context's resources, so strings read through
     * getContext() follow the language chosen in the app.
     */
    public static void setLocale(Locale locale) {
        Resources resources = getContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
