/*
 * Lazily builds a description of an ad request through BidMachineFetcher, with the mode fixed at
 * construction choosing the call: mode 0 describes a release, and any other mode describes an
 * execute.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdRequestFetchValue implements LazyValue {
    public final int mode;
    public final AdRequest adRequest;

    public AdRequestFetchValue(AdRequest adRequest, int i) {
        this.mode = i;
        this.adRequest = adRequest;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return BidMachineFetcher.describeRelease(this.adRequest);
            default:
                return BidMachineFetcher.describeExecute(this.adRequest);
        }
    }
}
