package io.bidmachine;

import android.content.Context;

/** Stand-in for the BidMachine SDK (ContextProvider; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface ContextProvider {
    Context getContext();
}
