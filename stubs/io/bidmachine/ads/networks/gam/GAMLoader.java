package io.bidmachine.ads.networks.gam;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (GAMLoader; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public class GAMLoader {
}
