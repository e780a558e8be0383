/*
 * Finds the Activity behind a View. For an attached view it asks ViewTreeHelper for the owner of
 * the root view and returns that owner if it is an Activity. If the owner is a Dialog, it unwraps
 * the dialog's Context through ContextWrapper.getBaseContext until an Activity turns up. Detached
 * views, other owners and context chains without an Activity give null.
 */
package app.ipc2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;

import app.viewtree.ViewRegistry;
import app.viewtree.ViewTreeHelper;

import java.util.Map;

public abstract class ActivityResolver {
    /**
     * One mutable Rect shared through a static field without synchronization, so concurrent users
     * would overwrite each other's values.
     */
    public static final Rect tmpRect = new Rect();

    public static Activity findActivity(View view) {
        // Touching ClipFlagsHolder.flags forces ClipFlagsHolder and ClipFlags to initialise, so
        // ClipFlags' static field lookups run before any resolving.
        ClipFlagsHolder.flags.getClass();
        if (view.isAttachedToWindow()) {
            View rootView = view.getRootView();
            Object owner = ViewTreeHelper.INSTANCE.findOwner(rootView);
            if (owner instanceof Activity) {
                return (Activity) owner;
            }
            if (owner instanceof Dialog) {
                Context context = ((Dialog) owner).getContext();
                // 沿 ContextWrapper 链向下查找 Activity
                while (true) {
                    Map map = ViewRegistry.entries;

                    // The walk ends on the first Activity found. A non-wrapper Context, or a
                    // ContextWrapper whose base context is null, ends it with null.
                    if (context instanceof Activity) {
                        return (Activity) context;
                    } else if (!(context instanceof ContextWrapper)) {
                        return null;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
            }
        }
        return null;
    }
}
