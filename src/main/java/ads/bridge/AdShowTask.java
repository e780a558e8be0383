/*
 * Shows an ad from a held session as a task, passing the activity as a one-element list and false
 * for both flags.
 */
package ads.bridge;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import state.SessionHolder;

public final class AdShowTask extends SafeRunnable {
    public final SessionHolder holder;
    public final String adId;
    public final Activity activity;
    
    public AdShowTask(SessionHolder holder, String adId, Activity activity) {
        this.holder = holder;
        this.adId = adId;
        this.activity = activity;
    }
    
    @Override
    public final void doWork() {
        // The session is read from the holder when the task runs, not when it is built.
        AdSession session = (AdSession) holder.session;
        List list = Collections.singletonList(activity);
        AdSession.showAd(session, adId, false, false, list);
    }
}
