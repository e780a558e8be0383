package pausing;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * ActivityLifecycleHook's onActivityPaused event: handed to each registered listener in turn.
 */
public final class ActivityPausedEvent implements Flushable {
	public final Activity activity;

	public ActivityPausedEvent(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void consume(Object listener) {
		((ActivityEvent) listener).onActivityPaused(activity);
	}
}
