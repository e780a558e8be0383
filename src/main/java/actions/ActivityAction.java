package actions;

import android.app.Activity;

import app.brawl.hook.ActivityEvent;
import app.ipc2.Flushable;

/**
 * An action on one activity, chosen by kind; handed to each registered listener in turn.
 * Kind 20: ActivityLifecycleHook's resume event.
 */
public final class ActivityAction implements Flushable {
	public final Activity activity;
	public final int kind;

	public ActivityAction(Activity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void consume(Object listener) {
		switch (kind) {
			case 20:
				((ActivityEvent) listener).onActivityResumed(activity);
				break;
			default:
				break;
		}
	}
}
