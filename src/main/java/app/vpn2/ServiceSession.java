package app.vpn2;

import android.content.Intent;

import io.bidmachine.Waiter;

/**
 * Only closing is volatile, so it can be read across threads without locking. The other mutable
 * fields have no such guarantee.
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
    /** Set once the host's message 16 started the tunnel for this generation (so a repeat is a no-op). */
    public boolean activated;
    /** The host's wall-clock time when it saw the tunnel ready (message 17); 0 until then. */
    public long readyWallMs;
    /** Whether native traffic monitoring started for this session (reported in the lookup reply 19). */
    public boolean nativeMonitoring;

    public ServiceSession(Intent intent, long requestId, String action) {
        this.intent = intent;
        this.requestId = requestId;
        this.action = action;
        this.waiter = new Waiter();
    }

    /** The start generation this session was accepted under (BoosterService's worker path). */
    public long getGeneration() {
        return requestId;
    }
}
