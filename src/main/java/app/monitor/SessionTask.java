/*
 * Runs one of two session checks against a shared SessionManager, chosen by mode. Mode 0 compares
 * the stored last pause time with the manager's threshold and, once the gap exceeds it, generates
 * a new session id, stores it under "cur_session_id" and passes it to updateSession with true. Any
 * other mode reads that stored id back, hands it to the manager when it differs from the in-memory
 * one, and reposts itself after threshold, so that check repeats.
 */
package app.monitor;

import android.content.SharedPreferences;
import logging.Logger2;

public final class SessionTask implements Runnable {
    public final int mode;
    public final SessionManager manager;

    public SessionTask(final SessionManager manager, final int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Start a new session when the app stayed paused longer than the threshold
                final SharedPreferences prefs = manager.prefs;
                long lastPauseTime = prefs.getLong("last_pause_time", 0L);
                String lastPauseActName = prefs.getString("last_pause_activity_name", "");
                long currentTime = System.currentTimeMillis();
                // Example: threshold 30000, last pause 1000, now 40000 gives 39000 > 30000, so a
                // new session starts; a missing key reads 0 and passes the first test.
                if (lastPauseTime >= 0L && currentTime - lastPauseTime > manager.threshold) {
                    String currentSessionId = Utils.generateSessionId();
                    prefs.edit().putString("cur_session_id", currentSessionId).apply();
                    manager.updateSession(currentSessionId, true);
                    Logger2.INSTANCE.i(new String[]{"VelleVel_SessionManager", "new session, session_id: " + currentSessionId + ", threshold: " + manager.threshold + ", currentTime: " + currentTime
                            + ", lastPauseTime: " + lastPauseTime + ", lastPauseActName: " + lastPauseActName
                    });
                }
            }
            break;
            default: {
                // Sync the stored session id and reschedule this check
                final SessionManager manager = this.manager;
                // "default_session_id" applies when mode 0 has not yet stored an id.
                String currentSessionId = manager.prefs.getString("cur_session_id", "default_session_id");
                if (!manager.currentSessionId.equals(currentSessionId)) {
                    manager.updateSession(currentSessionId, false);
                    manager.currentSessionId = currentSessionId;
                }
                // Reposting this same task makes the sync recur every threshold milliseconds; mode
                // 0 runs once per post.
                AppUtils.postToMonitorThread(manager.threshold, this);
            }
        }
    }
}
