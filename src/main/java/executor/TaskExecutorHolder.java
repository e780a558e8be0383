/*
 * Holds a shared single-thread executor and one shared instance carrying a task list, both created
 * when the class loads.
 */
package executor;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutorHolder {

    public static final TaskExecutorHolder instance;
    /**
     * One thread and at most ten waiting tasks. DiscardPolicy drops any further task without an
     * exception, so the caller cannot tell that it was lost.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue(10),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.DiscardPolicy()
        );

    static {
        TaskExecutorHolder holder = new TaskExecutorHolder();
        holder.tasks = new ArrayList();
        instance = holder;
    }

    public ArrayList tasks;
}
