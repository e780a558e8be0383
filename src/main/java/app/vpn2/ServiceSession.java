package app.vpn2;

import android.content.Intent;

import io.bidmachine.Waiter;

/**
 * Only closing and stopped are volatile, so they can be read across threads without locking. The
 * other mutable fields have no such guarantee.
 */
public final class ServiceSession {

    public final Intent intent;
    public final long requestId;
    public final String action;
    public final Waiter waiter;
    public volatile boolean closing;
    public ProcessDeathRecipient deathRecipient;
    public LockHandle serviceConnection;
    public boolean bound;
    public long timeoutAt;
    public volatile boolean stopped;

    public ServiceSession(Intent intent, long requestId, String action) {
        this.intent = intent;
        this.requestId = requestId;
        this.action = action;
        this.waiter = new Waiter();
    }
}
