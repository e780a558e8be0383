package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's listener event (ListenerCallback; the SDK is not served): kind picks one of
 * the ad's shown/impression/clicked/expired/closed events (kind 7 is instead a network's log line). No ad is ever loaded here, so the app's listener has
 * none of those events to hear and nothing is called.
 */
public final class ListenerCallback implements Executable<AdListener>, io.bidmachine.utils.lazy.LazyValue<String> {
    public final Object notifier;
    public final int kind;

    /** notifier: the AdListenerNotifier (kinds 0-4) or, for kind 7, the NetworkAdapter that initialised. */
    public ListenerCallback(Object notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public String get() {
        return notifier + " initialized";
    }

    @Override
    public void execute(AdListener listener) {
    }
}
