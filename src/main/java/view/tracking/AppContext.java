/*
 * Holds one shared, mutable Context slot, which stays empty until some caller assigns
 * INSTANCE.context.
 */
package view.tracking;

import android.content.Context;

public final class AppContext {
    public Context context;

    public static final AppContext INSTANCE;

    static {
        INSTANCE = new AppContext();
    }

    public AppContext() {
    }
}
