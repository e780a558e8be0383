package io.bidmachine.iab;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (IabError; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class IabError {
    private final String message;

    public IabError(String message) {
        this.message = message;
    }

    /** An error that only carries its message. */
    public static IabError placeholder(String message) {
        return new IabError(message);
    }

    public String getMessage() {
        return message;
    }
}
