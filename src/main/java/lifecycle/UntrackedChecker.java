/*
 * Passes an Activity only when it is absent from its own static weak-keyed set, which is a
 * separate set from the one in TrackedChecker.
 */
package lifecycle;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class UntrackedChecker implements ActivityChecker{

    public static final Set<Activity> trackedActivities
        = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final boolean check(Activity activity) {
            return !trackedActivities.contains(activity);
        }

}
