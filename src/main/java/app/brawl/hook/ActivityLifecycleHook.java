/*
 * Forwards Android activity lifecycle callbacks to the ListenerRegistry held in the notifier's
 * payload, turning created, started, resumed, paused, stopped and destroyed into event objects.
 * Each forwarding callback first logs when VideoReportInner is in debug mode, then wraps the
 * notification in a Tracer section named after the activity's simple class name. Resumed and
 * paused are skipped when data collection is disabled, while the other four always notify. The pre
 * and post variants are empty, and save-instance-state only does debug work. The notifier field
 * must be assigned before the hook is registered, because every forwarding callback dereferences
 * it.
 */
package app.brawl.hook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.y3_2;
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

import actions.ActivityAction;

import app.dispatch6.EventNotifyManager;

import creation.ActivityCreatedEvent;

import pausing.ActivityPausedEvent;

import registry.ListenerRegistry;

import starting.ActivityStartedEvent;

import stopping.ActivityStoppedEvent;

import teardown.ActivityDestroyedEvent;

import trace.Tracer;

public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {
	/**
	 * Resolves to "hook.ActivityLifecycleHook" and is the tag for every debug log in this class.
	 */
	public static final String TAG = "hook.".concat(ActivityLifecycleHook.class.getSimpleName());
	
	/**
	 * Assigned from outside, as HookHolder does at class load. Its payload must be a
	 * ListenerRegistry or each callback's cast throws ClassCastException, and a null notifier
	 * makes them throw NullPointerException.
	 */
	public EventNotifyManager notifier;
	
	/**
	 * Hands the event to the same registry the callbacks notify, but through addListener rather
	 * than notifyListeners.
	 */
	public final void dispatch(@NonNull ActivityEvent event) {
		((ListenerRegistry) notifier.payload).addListener(event);
	}
	
	/**
	 * This and the other pre and post variants are empty, so only the main callbacks reach
	 * listeners.
	 */
	@Override
	public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
	
	}
	
	@Override
	public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
	
	}
	
	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.n();
		}
		// Reads the field once into a local, so the whole traced notification uses one notifier.
		EventNotifyManager manager = notifier;
		// Carries the simple class name, so MainActivity gives
		// "EventNotifyManager.onActivityCreate(MainActivity)". Begin and end use the same string,
		// so the section pairs up.
		String section = "EventNotifyManager.onActivityCreate(" + activity.getClass().getSimpleName() + ")";
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityCreatedEvent(activity));
		Tracer.endSection(section);
	}
	
	@Override
	public void onActivityPreStarted(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPostStarted(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.u(TAG, "onActivityStarted: activity = " + activity.getClass().getName());
		}
		EventNotifyManager manager = notifier;
		String section = "EventNotifyManager.onActivityStarted(" + activity.getClass().getSimpleName() + ")";
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityStartedEvent(activity));
		Tracer.endSection(section);
	}
	
	@Override
	public void onActivityPreResumed(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPostResumed(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.u(TAG, "onActivityResumed: activity = " + activity.getClass().getName());
		}
		// Resumed and paused stop here when data collection is off, after the debug log. Created,
		// started, stopped and destroyed notify regardless.
		if (!VideoReportInner.getInstance().isDataCollectEnable()) {
			return;
		}
		EventNotifyManager manager = notifier;
		String section = "EventNotifyManager.onActivityResume(" + activity.getClass().getSimpleName() + ")";
		// Resume is reported as an ActivityAction with code 20, not as a dedicated event class
		// like the other callbacks.
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityAction(activity, 20));
		Tracer.endSection(section);
	}
	
	@Override
	public void onActivityPrePaused(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPostPaused(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPaused(@NonNull Activity activity) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.u(TAG, "onActivityPause: activity = " + activity.getClass().getName());
		}
		if (!VideoReportInner.getInstance().isDataCollectEnable()) {
			return;
		}
		EventNotifyManager manager = notifier;
		String section = "EventNotifyManager.onActivityPaused(" + activity.getClass().getSimpleName() + ")";
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityPausedEvent(activity));
		Tracer.endSection(section);
	}
	
	@Override
	public void onActivityPreStopped(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPostStopped(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.u(TAG, "onActivityStopped: activity=" + activity.getClass().getName());
		}
		EventNotifyManager manager = notifier;
		String section = "EventNotifyManager.onActivityStopped(" + activity.getClass().getSimpleName() + ")";
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityStoppedEvent(activity));
		Tracer.endSection(section);
	}
	
	@Override
	public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
	
	}
	
	@Override
	public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
	
	}
	
	/**
	 * Only the debug call runs here; saving state sends nothing to listeners.
	 */
	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.n();
		}
	}
	
	@Override
	public void onActivityPreDestroyed(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityPostDestroyed(@NonNull Activity activity) {
	
	}
	
	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		if (VideoReportInner.getInstance().isDebugMode()) {
			y3_2.u(TAG, "onActivityDestroyed: activity=" + activity.getClass().getName());
		}
		EventNotifyManager manager = notifier;
		String section = "EventNotifyManager.onActivityDestroyed(" + activity.getClass().getSimpleName() + ")";
		Tracer.beginSection(section);
		((ListenerRegistry) manager.payload).notifyListeners(new ActivityDestroyedEvent(activity));
		Tracer.endSection(section);
	}
}
