package io.bidmachine;

/** Stand-in for the BidMachine SDK (a bid token; none is issued here) (BidToken; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BidToken {
    private final String id;

    private final AdRequest adRequest;
    private final long expirationTimeSeconds;
    private final ExpirationListener expirationListener;
    private final Runnable expirationTask = this::expire;

    public BidToken(String id) {
        this(id, null, 0L, null);
    }

    /** A token for the request, living expirationTime seconds once started; the listener is told when it expires. */
    public BidToken(AdRequest adRequest, long expirationTime, ExpirationListener expirationListener) {
        this(java.util.UUID.randomUUID().toString(), adRequest, expirationTime, expirationListener);
    }

    private BidToken(String id, AdRequest adRequest, long expirationTime, ExpirationListener expirationListener) {
        this.id = id;
        this.adRequest = adRequest;
        this.expirationTimeSeconds = expirationTime;
        this.expirationListener = expirationListener;
    }

    public void startExpiration() {
        if (expirationTimeSeconds > 0) {
            BidTokenTaskManager.schedule(expirationTask, expirationTimeSeconds, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    public void stopExpiration() {
        BidTokenTaskManager.cancel(expirationTask);
    }

    private void expire() {
        if (expirationListener != null) {
            expirationListener.onExpired(this);
        }
    }

    /** Drops the token's request (cancelled). */
    public void destroyAdRequest() {
        if (adRequest != null) {
            adRequest.cancel();
        }
    }

    public String getId() {
        return id;
    }
}
