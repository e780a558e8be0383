package dnscore;

/**
 * A task posted to the DNS threads; kind 1 runs the wrapped runnable.
 */
public final class DnsTask implements Runnable {
    public final int kind;
    public final Runnable target;

    public DnsTask(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        this.target.run();
    }
}
