package io.bidmachine;

/** Stand-in for the BidMachine SDK (the consent settings watcher: it holds the initializer whose consent it updates; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class ConsentPreferenceListener {
    public final Object owner;
    public final int kind;

    public ConsentPreferenceListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
