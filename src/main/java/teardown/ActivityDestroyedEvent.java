package teardown;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * ActivityLifecycleHook's onActivityDestroyed event: handed to each registered listener in turn.
 */
public final class ActivityDestroyedEvent implements Flushable {
	public final Activity activity;

	public ActivityDestroyedEvent(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void consume(Object listener) {
		((ActivityEvent) listener).onActivityDestroyed(activity);
	}
}
