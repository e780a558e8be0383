/*
 * Tracks the resumed activity. Each new resume stores a weak reference and both class names, adds
 * the full name to a ten-slot ring of recent activities, and tells registered listeners when the
 * reported simple name changes. All of this state sits in the shared INSTANCE and only
 * onActivityResumed changes it.
 */
package app.monitor;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityTracker {

    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public final CopyOnWriteArraySet listeners;
    public final CopyOnWriteArraySet fragmentListeners;
    public String currentActivityName;
    public String activityName;
    public int recentIndex;
    public final String[] recentNames;
    public String lastReportedName;
    public WeakReference currentActivity;

    public ActivityTracker() {
        currentActivity = null;
        currentActivityName = "";
        activityName = "";
        recentIndex = -1;
        lastReportedName = "";
        listeners = new CopyOnWriteArraySet();
        fragmentListeners = new CopyOnWriteArraySet();
        recentNames = new String[10];
        Arrays.fill(recentNames, "");
    }

    public final void onActivityResumed(Activity act) {
        Reference ref = currentActivity;
        if (act == null) {
            return;
        }
        // Resuming the same instance again changes nothing. The weak reference does not keep a
        // destroyed activity from being collected.
        if (ref != null) {
            if (ref.get() == act) {
                return;
            }
        }
        currentActivity = new WeakReference(act);
        activityName = act.getClass().getName();

        currentActivityName = act.getClass().getSimpleName();

        CharSequence seq2 = "";
        if (TextUtils.isEmpty(seq2)) {
            String name = activityName;
            int idx = recentIndex;
            String[] names = recentNames;
            // recentIndex starts at -1, so the first name lands in slot 0. The index then wraps
            // modulo 10, so the eleventh stored name overwrites slot 0. A name equal to the newest
            // entry is not stored twice.
            if (idx < 0 || !TextUtils.equals(name, names[idx])) {
                idx = (idx + 1) % 10;
                recentIndex = idx;
                names[idx] = name;
            }
        }
        String newName = getCurrentName();
        String oldName = lastReportedName;
        // The comparison uses simple names. Moving between two classes that share a simple name in
        // different packages records both in the ring but notifies no listener.
        if (!TextUtils.equals(newName, oldName)) {
            lastReportedName = newName;
            for (ActivityListener l : (CopyOnWriteArraySet<ActivityListener>) listeners) {
                l.onActivityChanged(newName);
            }
        }
    }

    public final String getCurrentName() {
        CharSequence seq = "";
        if (TextUtils.isEmpty(seq)) {
            return currentActivityName;
        }
        return "";
    }
}
