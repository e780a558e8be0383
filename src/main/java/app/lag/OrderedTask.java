/*
 * Pairs an exit report with its report config and stamps each instance with a number from a
 * process-wide atomic counter, so tasks sort by the order they were created.
 */
package app.lag;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class OrderedTask implements Comparable {
    public final qk.ReportConfig config;
    public final int order;
    public final report.ExitReport report;
    public Runnable task;
    public static final AtomicInteger sequence = new AtomicInteger(0);

    public OrderedTask(report.ExitReport exitReport, qk.ReportConfig reportConfig) {
        this.report = exitReport;
        this.config = reportConfig;
        // getAndIncrement gives each instance a distinct number, starting at 0, even across
        // threads.
        this.order = sequence.getAndIncrement();
    }

    @Override
    public final int compareTo(Object o) {
        OrderedTask orderedTask = (OrderedTask) o;
        Intrinsics.checkNotNullParameter(orderedTask, "other");
    	if (OrderedTask.this.order > orderedTask.order)
    		return 1;
    	if (OrderedTask.this.order < orderedTask.order)
    		return -1;
    	return 0;
    }
}
