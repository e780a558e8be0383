package starting;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * ActivityLifecycleHook's onActivityStarted event: handed to each registered listener in turn.
 */
public final class ActivityStartedEvent implements Flushable {
	public final Activity activity;

	public ActivityStartedEvent(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void consume(Object listener) {
		((ActivityEvent) listener).onActivityStarted(activity);
	}
}
