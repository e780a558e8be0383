package foundation;

import android.content.Context;

import app.core.AppContext;

/**
 * The NS HTTP layer's log and context: log.error writes through the NS log adapter
 * (app.log.LogHolder.app), contextHolder gives the application context once it is set.
 */
public final class LogHolder {
    public static final Log log = new Log();
    public static final ContextHolder contextHolder = new ContextHolder();

    private LogHolder() {
    }

    public static final class Log {
        public void error(String tag, Throwable throwable) {
            app.log.LogHolder.app.logErrorThrowable(tag, throwable);
        }
    }

    public static final class ContextHolder {
        /** The application context, null before the application set it. */
        public Context getContext() {
            return AppContext.app;
        }
    }
}
