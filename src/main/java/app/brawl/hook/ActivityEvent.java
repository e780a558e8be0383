package app.brawl.hook;

import android.app.Activity;

/**
 * A listener that ActivityLifecycleHook.dispatch adds to the hook's registry: the hook's lifecycle
 * events call the matching method on each listener. Every method does nothing unless overridden.
 */
public abstract class ActivityEvent {
	public void onActivityCreated(Activity activity) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivityDestroyed(Activity activity) {
	}
}
