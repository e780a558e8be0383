package app.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import active.ActiveConfig;
import app.hook.DnsCore;
import app.hook.DnsOptions;
import app.hook.DnsState;
import app.hook.DnsTask;
import app.hook.HookDispatcher;
import app.work2.AppContextProvider;
import checks.NullChecks;
import config.Holder;
import app.dns.DnsSingletons;
import dnslog.DnsLog;
import app.request.ErrorReporter;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import lifecycle.LifecycleWatcher;
import app.listeners.ListenerRegistry;
import logging.LogUtil;
import report.DnsReporter;
import app.core.AppContext;
import settings.DefaultConfig;
import settings.LogSettings;
import defaults.SharedUtils;
import diag.report.StartupTask;
import support.Exceptions;
import tasks.IndexedTask;


public abstract class EventMapBuilder {
    public static boolean enabled = false;

    public static Holder getDefaultConfig() {
        DefaultConfig config = ErrorReporter.defaultConfig;
        if (config != null) {
            return config;
        }
        NullChecks.throwUninitialized("defaultConfig");
        throw null;
    }

    public static void initDnsService() {
        try {
            if (ErrorReporter.defaultConfig == null) {
                throw new Exception("Before calling init(), please call setDefaultConfig() to set the default configuration.");
            }
            Context context = AppContext.get();
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw new IllegalArgumentException("dnsId".concat(" can not be empty"));
            }
            if ("DesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw new IllegalArgumentException("dnsKey".concat(" can not be empty"));
            }
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw new IllegalArgumentException("dnsId".concat(" can not be empty"));
            }
            if ("AesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw new IllegalArgumentException("dnsKey".concat(" can not be empty"));
            }
            if ("AesHttp" == "Https" && TextUtils.isEmpty("")) {
                throw new IllegalArgumentException("token".concat(" can not be empty"));
            }
            DnsOptions options = new DnsOptions(2, "YOUR_DNS_ID", "YOUR_DNS_KEY", "AesHttp");
            HookDispatcher.getInstance();
            try {
                DnsLog.level = Math.min(2, DnsLog.level);
                DnsLog.debug("DnsService.addLogNodes(%s) called", SharedUtils.emptyBracketString());
                DnsLog.debug("DnsService.init(%s, %s) called, ver:%s", context, options, "4.11.0a");
                Context applicationContext = context.getApplicationContext();
                DnsState.appContext = applicationContext;
                DnsState.options = options;
                // The resolver entry (app.store.DnsService's lookups) reads the same options and context.
                app.store.MsdkDnsResolver.config = options;
                app.store.MsdkDnsResolver.context = applicationContext;
                Executor dispatcher = DnsSingletons.dispatcher;
                dispatcher.execute(new StartupTask(applicationContext, 3));
                DnsCore core = DnsCore.getInstance();
                core.options = DnsState.options;
                core.counter = new AtomicInteger(0);
                core.apply(core.snapshot());
                dispatcher.execute(new DnsTask(core, 0));
                dispatcher.execute(new androidx.emoji2.text.m_2(9));
                if (IndexedTask.instance == null) {
                    synchronized (DnsCore.class) {
                        if (IndexedTask.instance == null) {
                            IndexedTask.instance = new IndexedTask(10);
                        }
                    }
                }
                Exceptions.install(applicationContext);
                if (AppContextProvider.currentApplication == null && (AppContextProvider.currentApplication = AppContextProvider.ensureDeleteFBFTaskOffline(applicationContext)) == null) {
                    AppContextProvider.currentApplication = AppContextProvider.ensureDeleteFBFTaskOffline(AppContext.get());
                }
                Application application = AppContextProvider.currentApplication;
                if (application != null) {
                    ListenerRegistry.enabled = true;
                    application.registerActivityLifecycleCallbacks(new LifecycleWatcher(0));
                }
                dispatcher.execute(new androidx.emoji2.text.m_2(10));
                DnsReporter.configure(options);
                DnsLog.debug("DnsService.setLookedUpListener(%s) called", new Object[]{null});
                DnsLog.debug("DnsService.addReporters(%s) called", SharedUtils.emptyBracketString());
                DnsState.initialized = true;
            } catch (Exception e) {
                DnsLog.error("DnsService.init failed: %s", e);
            }
            DnsLog.info("MSDKDnsResolver.init() called, ver:%s, channel:%s", "4.11.0a", options.channel);
            LogSettings logSettings = (LogSettings) ((DefaultConfig) getDefaultConfig()).log.getValue();
            if (LogUtil.initialized) {
                throw new Exception("LogUtil has been initialized, please do not repeat the initialization.");
            }
            LogUtil.initialized = true;
            LogUtil.settings = logSettings;
            ActiveConfig.current = getDefaultConfig();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract void handle(String str);

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
