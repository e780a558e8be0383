package config;

import android.app.Application;
import android.content.Context;

import settings.AppConfig;

/** The application and app meta that the monitor reads; appInstance must be set before reports. */
public final class ConfigHolder {
    public static Application appInstance;
    public static Context appContext;
    public static final AppConfig appConfig = new AppConfig();
    /** Set once the launch trace has run (vellevel.util.RangeChecks.initLaunchTrace). */
    public static final java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean();
    public static appinfo.AppInfo appInfo;
    public static String processName;
    public static android.content.SharedPreferences sharedPreferences;
    public static app.push.MultiAdapter preferenceEditor;
    public static final vellevel.util.UrlConfig urlConfig = new vellevel.util.UrlConfig();

    private ConfigHolder() {
    }
}
