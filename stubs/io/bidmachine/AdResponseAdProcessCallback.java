package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdResponseAdProcessCallback; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdResponseAdProcessCallback {
    public static String loadFailMessage(io.bidmachine.utils.BMError error) {
        return "Ad load failed - " + error;
    }

    public static String showFailMessage(io.bidmachine.utils.BMError error) {
        return "Ad show failed - " + error;
    }

    public static String loadSuccessMessage(AdResponse response) {
        return "Ad loaded - " + response;
    }

    public static String shownMessage(AdResponse response) {
        return "Ad shown - " + response;
    }

    public static String impressionMessage(AdResponse response) {
        return "Ad impression - " + response;
    }

    public static String clickedMessage(AdResponse response) {
        return "Ad clicked - " + response;
    }

    public static String finishedMessage(AdResponse response) {
        return "Ad finished - " + response;
    }

    public static String closedMessage(AdResponse response) {
        return "Ad closed - " + response;
    }

    public static String expiredMessage(AdResponse response) {
        return "Ad expired - " + response;
    }

    public static String destroyedMessage(AdResponse response) {
        return "Ad destroyed - " + response;
    }

    /** The log message of [kind] about [response] (AdResponseLazyValue's kinds). */
    public static Object f(int kind, AdResponse response) {
        return new AdResponseLazyValue(kind, response).get();
    }

    /** The events already tracked for this ad (each is finished once). */
    public final java.util.Set<TrackEventType> trackedEvents = java.util.EnumSet.noneOf(TrackEventType.class);
}
