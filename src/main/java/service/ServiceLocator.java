package service;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.monitor5.ServiceHub;
import executor.ScheduledExecutor;

/**
 * The hub of the foreground session timer's service (app.session.ForegroundSessionTimer,
 * app.diag.DispatchTask): the scheduled tasks' futures by id (primary), the task-id counter
 * (secondary) and the scheduler, one "VR_Timer" thread (quaternary).
 */
public final class ServiceLocator {
    public static final ServiceHub INSTANCE = new ServiceHub();

    static {
        INSTANCE.primary = new ConcurrentHashMap<String, java.util.concurrent.Future<?>>();
        INSTANCE.secondary = new AtomicInteger();
        INSTANCE.quaternary = new ScheduledExecutor(1, task -> {
            Thread thread = new Thread(task, "VR_Timer");
            thread.setDaemon(true);
            return thread;
        });
    }

    private ServiceLocator() {
    }
}
