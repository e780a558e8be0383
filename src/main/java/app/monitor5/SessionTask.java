/*
 * Runs one of two session jobs picked by mode on the shared manager and its preferences. Mode 0
 * starts a fresh session after a long enough pause; any other mode copies a stored id that differs
 * from the manager's and then hands itself and the threshold to c_2.H.
 */
package app.monitor5;

import android.content.SharedPreferences;

public final class SessionTask implements Runnable {
    public final int mode;
    public final SessionManager2 manager;


    public SessionTask(SessionManager2 manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }
    @Override
    public final void run() {
        switch (mode){
            default:
                // Pick up a session id changed elsewhere, then schedule the next check
                SessionManager2 manager = this.manager;
                // With no stored id, the fallback string is compared instead.
                String currentSessionId = manager.prefs.getString("cur_session_id", "default_session_id");
                String str = manager.currentSessionId;
                if (!str.equals( currentSessionId)) {
                    // Passes false here, unlike the true used when mode 0 creates a session.
                    manager.switchSession(currentSessionId, false);
                    manager.currentSessionId = currentSessionId;
                }
                com.bumptech.glide.c_2.H (this, manager.threshold);
                return;
            case 0:
                // Start a new session when the last pause lasted longer than the threshold
                manager = this.manager;
                SharedPreferences sharedPreferences = manager.prefs;
                long j = sharedPreferences.getLong("last_pause_time", 0L);
                String string = sharedPreferences.getString("last_pause_activity_name", "");
                long currentTimeMillis = System.currentTimeMillis();
                // A missing pause time reads as 0, so the elapsed time is large and a new session
                // starts; with a threshold of 30000, a pause 20000 ms ago returns early.
                if (j < 0 || currentTimeMillis - j <= manager.threshold) {
                    return;
                }
                String createSessionId = BoundedJsonWriter.createSessionId();
                // Stored first, so the default-mode check reads this id.
                sharedPreferences.edit().putString("cur_session_id", createSessionId).apply();
                manager.switchSession(createSessionId, true);
                StringBuilder m = StringFormatter.format("new session, session_id: ", createSessionId, ", threshold: ");
                m.append(manager.threshold);
                BuilderAppender.append(m, ", currentTime: ", currentTimeMillis, ", lastPauseTime: ");
                m.append(j);
                m.append(", lastPauseActName: ");
                m.append(string);
                Logger2.INSTANCE.log("VelleVel_SessionManager", m.toString());
        }
    }
}
