package stopping;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * ActivityLifecycleHook's onActivityStopped event: handed to each registered listener in turn.
 */
public final class ActivityStoppedEvent implements Flushable {
	public final Activity activity;

	public ActivityStoppedEvent(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void consume(Object listener) {
		((ActivityEvent) listener).onActivityStopped(activity);
	}
}
