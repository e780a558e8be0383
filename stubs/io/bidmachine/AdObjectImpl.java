package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad object; none is made here) (AdObjectImpl; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class AdObjectImpl {
    public static String responseMessage(AdResponse response) {
        return "Ad object response - " + response;
    }
}
