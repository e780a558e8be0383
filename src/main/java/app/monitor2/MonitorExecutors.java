/*
 * Sets up, once in the static block, two shared background facilities: a thread pool of at most 10
 * threads with a 10-slot queue that drops the oldest waiting task when full, and a
 * maximum-priority "MonitorThread-loop" HandlerThread held in handlerThread. post2 runs work
 * inline on that thread or posts it there, and postDelayed2 ignores null runnables.
 */
package app.monitor2;

import android.os.HandlerThread;

import com.dallevex.mtp.hyns.e_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class MonitorExecutors {
    public static final ThreadPoolExecutor executor;
    public static final e_2 handlerThread;

    public static void postDelayed2(long j, Runnable runnable) {
        if (runnable != null) {
            handlerThread.q().postDelayed(runnable, j);
        }
    }

    // Runs inline when already on the monitor loop thread, otherwise posts to it.
    public static void post2(Runnable runnable) {
        if (Thread.currentThread() == (HandlerThread) handlerThread.c) {
            runnable.run();
        } else {
            handlerThread.q().post(runnable);
        }
    }

    static {
        // With a core size of 0, tasks queue first and only one thread starts until the queue
        // fills; extra threads up to 10 then appear, and idle ones end after 60 seconds.
        executor = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS, new ArrayBlockingQueue(10), new MonitorThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
        e_2 loop = new e_2();
        Thread thread = new HandlerThread("MonitorThread-loop");
        thread.setPriority(10);
        // Field c is what post2 compares the current thread against.
        loop.c = thread;
        thread.start();
        handlerThread = loop;
    }
}
