package ui;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzr;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The measurement session's state: its store (made ready on first use), the stored consent and
 * app info of each app (the app instance id is made once per app and kept), the bundles kept per
 * app, and the warning log.
 */
public final class SessionState {
    public DataStore store;
    private final ConcurrentHashMap<String, ConsentSettings> consents = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, AppInfo> apps = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Bundle> bundles = new ConcurrentHashMap<>();
    private final Logger logger = new Logger();

    public synchronized void ensureReady() {
        if (store == null) {
            store = new DataStore();
        }
    }

    /** A store must be ready before it is read. */
    public static void validate(DataStore store) {
        if (store == null) {
            throw new IllegalStateException("Session store is not ready");
        }
    }

    /** A copy of the bundle kept for the app (empty when none). */
    public Bundle loadBundle(String appId) {
        Bundle bundle = appId == null ? null : bundles.get(appId);
        return bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The consent stored for the app; an app with none stored grants every type. */
    public ConsentSettings consentFor(String appId) {
        ConsentSettings settings = consents.get(appId);
        return settings != null ? settings : ConsentSettings.of(100, null);
    }

    public AppInfo appInfo(zzr request) {
        return apps.computeIfAbsent(request.b, id -> new AppInfo(UUID.randomUUID().toString().replace("-", "")));
    }

    public Logger logger() {
        return logger;
    }

    /** An app's measurement info. */
    public static final class AppInfo {
        private final String appInstanceId;

        public AppInfo(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }

    /** The session's log; warning writes at warning level. */
    public static final class Logger {
        public final Channel warning = new Channel(Log.WARN);
    }

    public static final class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void write(String message) {
            Log.println(level, "SessionState", message);
        }
    }
}
