package latency;

/**
 * The latency-monitor API that AppBootstrap.initNetService registers on NSLatencyMonProtocol
 * (kind 18). No caller in the tree calls a member of it through the protocol, so it declares none.
 */
public final class LatencyMonApiImpl {
    public final int kind;

    public LatencyMonApiImpl(int kind) {
        this.kind = kind;
    }
}
