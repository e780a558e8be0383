package network;

/**
 * The device's network state as the network callbacks see it (ReportUtils.observeNetwork hands a
 * new one to its callback). defaultState is the state assumed before any callback has reported.
 */
public final class NetworkState {
    public static int defaultState;
}
