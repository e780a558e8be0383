package creation;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * ActivityLifecycleHook's onActivityCreated event: handed to each registered listener in turn.
 */
public final class ActivityCreatedEvent implements Flushable {
	public final Activity activity;

	public ActivityCreatedEvent(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void consume(Object listener) {
		((ActivityEvent) listener).onActivityCreated(activity);
	}
}
