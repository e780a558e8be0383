package connect;

/**
 * One way to get a connection: a ready plan (a pooled connection) completes at once; another
 * connects (TCP), finishes connecting (TLS and the rest), then completes.
 */
public interface ConnectPlan {
    boolean isReady();

    ConnectOutcome connect();

    ConnectOutcome finishConnect();

    Connection complete();
}
