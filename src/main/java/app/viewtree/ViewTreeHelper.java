package app.viewtree;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Finds who owns a window's root view (app.ipc2.ActivityResolver): the activity whose decor view it
 * is, else the owner registered for it in ViewRegistry (a dialog); null when neither.
 */
public final class ViewTreeHelper {
    public static final ViewTreeHelper INSTANCE = new ViewTreeHelper();

    private ViewTreeHelper() {
    }

    public Object findOwner(View rootView) {
        Context context = rootView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).getWindow() != null
                && ((Activity) context).getWindow().peekDecorView() == rootView) {
            return context;
        }
        return ViewRegistry.entries.get(rootView);
    }
}
