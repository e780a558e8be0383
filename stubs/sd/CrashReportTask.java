// Stand-in: the crash reporter's job that writes one crash (Firebase Crashlytics' fatal-exception
// job): here it records the crash in the core. Crashlytics is not served.
package sd;

import java.util.concurrent.Callable;

import ha.ExceptionInfo;

public final class CrashReportTask implements Callable<Object> {
    public final CrashHandlerCore core;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final ExceptionInfo settings;

    public CrashReportTask(CrashHandlerCore core, long timeMillis, Throwable throwable, Thread thread, ExceptionInfo settings) {
        this.core = core;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        synchronized (core.crashes) {
            core.crashes.add(timeMillis + " " + thread.getName() + " " + throwable);
        }
        return null;
    }
}
