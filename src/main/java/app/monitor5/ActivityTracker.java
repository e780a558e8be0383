/*
 * Tracks the current foreground Activity reported through onActivityChanged. It keeps a weak
 * reference to it, its full and simple class names, and a ring of the last ten distinct class
 * names. Each observer is told when the derived page name changes.
 */
package app.monitor5;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

// 观察当前 Activity 改变情况
public final class ActivityTracker {
	public static final ActivityTracker instance = new ActivityTracker();

	public final CopyOnWriteArraySet<MetricListener> listeners = new CopyOnWriteArraySet<>();

	public final CopyOnWriteArraySet<MetricListener> observers = new CopyOnWriteArraySet<>();

	static final int RECENT_CACHE = 10;

	public final String[] recentClassNames = new String[RECENT_CACHE];
	{
		Arrays.fill(recentClassNames, "");
	}

	public WeakReference<Activity> activityRef = null;
	public String className = "";
	public String activityName = "";
	public String pageName = "";
	public int recentIndex = -1;

	public final void onActivityChanged(Activity activity) {
		Reference<Activity> activityRef = this.activityRef;
		// A null activity, or the instance already held, is ignored, so repeated calls for the
		// same activity change nothing and notify no one.
		if(activity == null || (activityRef != null && activityRef.get() == activity)) {
			return;
		}
		this.activityRef = new WeakReference<>(activity);
		className = activity.getClass().getName();
		activityName = activity.getClass().getSimpleName();

		// 作用是更新最近使用的 activity 列表，然后记录在 recentClassNames 中。
		if(TextUtils.isEmpty("")) {
			String className = this.className;
			// A name is recorded only when it differs from the newest entry. The index wraps
			// modulo RECENT_CACHE, so after slot 9 the next write goes to slot 0 and overwrites
			// the oldest name.
			if(recentIndex < 0 || !TextUtils.equals(className, recentClassNames[recentIndex])) {
				int recentIndex = (this.recentIndex + 1);
				this.recentIndex = recentIndex % RECENT_CACHE;
				recentClassNames[this.recentIndex] = className;
			}
		}

		String newPageName = getPageName();
		// Observers hear only real changes. pageName starts empty, and getPageName returns
		// activityName here, so the first activity with a non-empty simple name triggers a
		// notification.
		if(!TextUtils.equals(newPageName, pageName)) {
			pageName = newPageName;
			for(MetricListener l: observers) {
				l.onPageChanged(newPageName);
			}
		}
	}

	public final String getPageName() {
		if(TextUtils.isEmpty("")) {
			return activityName;
		}
		return "";
	}
}
