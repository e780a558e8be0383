/*
 * Response callback that only keeps a final reference to one BidMachineAd.
 */
package io.bidmachine;

public final class BidMachineAdReference implements ResponseCallback {

    public final BidMachineAd bidMachineAd;

    public BidMachineAdReference(BidMachineAd bidMachineAd) {
        this.bidMachineAd = bidMachineAd;
    }

}
