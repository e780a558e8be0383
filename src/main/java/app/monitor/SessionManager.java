package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Keeps the monitor's user session: the current session id (stored as "cur_session_id") and the
 * pause gap after which SessionTask starts a new one. Listeners hear each session change with
 * whether the session is new.
 */
public final class SessionManager {
    public final SharedPreferences prefs;
    public final long threshold;
    public String currentSessionId;
    public final List<BiConsumer<String, Boolean>> listeners = new CopyOnWriteArrayList<>();

    public SessionManager(Context context, long threshold) {
        this.prefs = context.getSharedPreferences("VelleVel_session", Context.MODE_PRIVATE);
        this.threshold = threshold;
        this.currentSessionId = prefs.getString("cur_session_id", "default_session_id");
    }

    /** Makes sessionId the current session and tells the listeners; isNew marks a session just started. */
    public void updateSession(String sessionId, boolean isNew) {
        currentSessionId = sessionId;
        for (BiConsumer<String, Boolean> listener : listeners) {
            listener.accept(sessionId, isNew);
        }
    }
}
