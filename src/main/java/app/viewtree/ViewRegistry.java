package app.viewtree;

import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The owners of window root views that are no activity's own window (a dialog's, say): root view ->
 * owner, held weakly. ViewTreeHelper.findOwner looks here when the root view is no activity's decor.
 */
public final class ViewRegistry {
    public static final Map<View, Object> entries = Collections.synchronizedMap(new WeakHashMap<View, Object>());

    private ViewRegistry() {
    }
}
