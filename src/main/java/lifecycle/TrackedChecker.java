/*
 * Passes an Activity only if it is in the static weak-keyed set, so entries vanish once the
 * Activity is garbage collected and the set never keeps one alive.
 */
package lifecycle;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class TrackedChecker implements ActivityChecker{

    public static final Set<Activity> trackedActivities
        = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final boolean check(Activity activity) {
        return trackedActivities.contains(activity);
    }
}
