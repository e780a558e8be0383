/*
 * When the class loads, creates a ReportListener and dispatches it through the shared hook
 * instance.
 */
package videoreport.element;

import app.listener.ReportListener;

import app.brawl.hook.ActivityLifecycleHook;
import app.brawl.hook.HookHolder;

public abstract class ReportBootstrap {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ReportListener listener = new ReportListener();
        String tag = ActivityLifecycleHook.TAG;
        HookHolder.hookInstance
                .dispatch(listener);
    }
}
