package config;

import android.app.Application;
import android.content.Context;

import settings.AppConfig;

/** The application and app meta that the monitor reads; appInstance must be set before reports. */
public final class ConfigHolder {
    public static Application appInstance;
    public static Context appContext;
    public static final AppConfig appConfig = new AppConfig();

    private ConfigHolder() {
    }
}
