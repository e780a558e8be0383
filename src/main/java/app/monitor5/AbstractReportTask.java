/*
 * Reports a subclass task's outcome to the ServiceHub, keyed by the ReportType parsed from the
 * subclass's getTag value. A result code of 0 counts as success and any other code is not
 * reported, while every onError call counts as failure.
 */
package app.monitor5;

import java.util.Iterator;

import app.listeners.ListenerRegistry;

import task.BaseTask;

public abstract class AbstractReportTask extends BaseTask
{
    public final void onResult(int resultCode) {
        if (resultCode == 0) {
            ServiceHub.getInstance().onTaskSucceeded(ReportType.fromTag(this.getTag()));
        }
        final Iterator iterator = ListenerRegistry.INSTANCE.getListeners().iterator();
        if (iterator.hasNext()) {
            // The throw happens whenever the registry holds at least one listener, so registering
            // any listener turns this method's normal return into an exception.
            throw androidx.lifecycle.f1_2.d(iterator);
        }
    }
    
    public final void onError() {
        ServiceHub.getInstance().onTaskFailed(ReportType.fromTag(this.getTag()));
        final Iterator iterator = ListenerRegistry.INSTANCE.getListeners().iterator();
        if (iterator.hasNext()) {
            throw androidx.lifecycle.f1_2.d(iterator);
        }
    }
    
    public abstract String getTag();
}
