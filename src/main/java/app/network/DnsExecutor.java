/*
 * Lazily builds one shared pool for DNS work. The volatile field plus double-checked locking on
 * the class ensure that concurrent first callers all receive the same pool.
 */
package app.network;

import com.dallevex.hyhttpdns.dns.v_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bridge.StatReporter;

public abstract class DnsExecutor {
    public static volatile v_2 executor = null;
    public static final com.dallevex.mtp.hyns.c_2 threadFactory = new com.dallevex.mtp.hyns.c_2(5);
    public static final StatReporter guard = new StatReporter(27);

    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (DnsExecutor.class) {
                if (executor == null) {
                    guard.getClass();
                    // Four core and four maximum threads feed from an unbounded queue. Because
                    // core threads may time out, threads idle for 5 seconds exit and the pool can
                    // shrink to zero threads.
                    v_2 pool = new v_2(4, 4, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
                    pool.allowCoreThreadTimeOut(true);
                    executor = pool;
                }
            }
        }
        return executor;
    }
}
