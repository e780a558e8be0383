/*
 * Runs one page-tracking step for an activity against the ViewTracker held in owner.c, chosen by
 * mode. Mode 0 stores the activity class name as "cur_view" in the session extras. Mode 1 marks
 * the page as entered by stamping its start time and committing it. Any other mode marks it as
 * left by recording the transition with its elapsed time. The enter and leave steps lock the
 * session so they cannot interleave with each other.
 */
package app.tracking;

import android.app.Activity;
import android.text.TextUtils;

import dispatch.ReportDispatcher;

public final class ScreenNameTask implements Runnable {
    public final Activity activity;
    public final com.bumptech.glide.b owner;
    public final int mode;

    
    public ScreenNameTask(com.bumptech.glide.b viewTracker, Activity activity, int mode) {
        this.mode = mode;
        this.owner = viewTracker;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ViewTracker viewTracker = (ViewTracker) owner.c;
                String name = activity.getClass().getName();
                ReportDispatcher inst = ViewTracker.reporter;
                viewTracker.getClass();
                if (!TextUtils.isEmpty(name)) {
                    viewTracker.session.extras.put("cur_view", name);
                    return;
                }
                return;
            }
            case 1: {
                recordScreen();
                return;
            }
            default: {
                ViewTracker viewTracker = (ViewTracker) owner.c;
                String name = activity.getClass().getName();
                ReportDispatcher inst = ViewTracker.reporter;
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                PageSession session = viewTracker.session;
                synchronized (session) {
                    // updateEvent runs outside the try, so an exception from it propagates, while
                    // failures inside the try are only printed.
                    session.updateEvent(null);
                    try {
                        // Elapsed time is null when no enter step has stamped a start; for
                        // example, a start at 1000 and a current time of 4500 give 3500 ms.
                        Long valueOf = session.pageStartTime != null ? Long.valueOf(System.currentTimeMillis() - session.pageStartTime) : null;
                        // This must run before the next line, because it reads the page left last
                        // time before previousPage is overwritten with this one.
                        session.recordTransition(name, session.previousPage, valueOf);
                        session.previousPage = name;
                        session.callbacks.onLeave();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }

    }

    private void recordScreen() {
        ViewTracker viewTracker = (ViewTracker) owner.c;
        String name = activity.getClass().getName();
        ReportDispatcher inst = ViewTracker.reporter;
        if (!TextUtils.isEmpty(name)) {
            PageSession session = viewTracker.session;
            synchronized (session) {
                session.updateEvent(null);
                try {
                    session.currentPage = name;
                    // The leave step subtracts this stamp to compute how long the page stayed
                    // open.
                    session.pageStartTime = Long.valueOf(System.currentTimeMillis());
                    session.commitPage();
                    session.callbacks.onEnter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
