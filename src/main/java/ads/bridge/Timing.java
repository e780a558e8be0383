package ads.bridge;

/** Names the call context that some functions of the bridge's call table take (see ArgExtractor). */
public final class Timing {

    private Timing() {
    }

    /** The context of one bridged call; nothing in the table reads it. */
    public static final class TimeGate {
    }
}
