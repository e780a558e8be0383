package sessiontasks;

import app.crash.session.NativeSessionDeferrer;
import crashmodel.SessionData;
import deferral.ReadyHandler;

/**
 * A native session open that NativeSessionDeferrer queued before its component was ready: once it
 * is, the component opens the session with the values given here.
 */
public final class OpenNativeSessionTask implements ReadyHandler {
    public final String sessionId;
    public final long timestamp;
    public final SessionData sessionData;

    public OpenNativeSessionTask(String sessionId, long timestamp, SessionData sessionData) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    @Override
    public void onReady(Object component) {
        ((NativeSessionDeferrer) component).openNativeSession(sessionId, timestamp, sessionData);
    }
}
