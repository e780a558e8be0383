package bridge;

/** The bridge the monitor sets at start; kind 1 is the default one. */
public final class BridgeImpl implements Bridge {
    public final int kind;

    public BridgeImpl(int kind) {
        this.kind = kind;
    }
}
