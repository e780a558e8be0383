/*
 * Background task that, when run, queues a report of a fixed message to the delegate's reporter on
 * the task executor. It then sends an event whose payload is the JSON built from the holder and
 * the given activity.
 */
package ads.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ActivityTask extends SafeRunnable {

    public final ServiceHub.ServiceHolder owner;
    public final Activity activity;

    public ActivityTask(ServiceHub.ServiceHolder owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void doWork() {
        // The holder's delegate must be an Owner, since doWork casts it without checking.
        Owner delegate = (Owner) owner.delegate;
        Reporting.Reporter reporter = delegate.reporter;
        String message = StringFog.decrypt("", "");
        TaskExecutor.execute(new ReportTask(reporter, message));
        delegate.sendEvent(StringFog.decrypt("", ""), ServiceHub.ServiceHolder.buildActivityJson(owner, activity), null, null);
    }
}
