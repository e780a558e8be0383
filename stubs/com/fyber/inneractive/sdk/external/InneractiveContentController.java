package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (InneractiveContentController; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InneractiveContentController {
    private VideoContentListener eventsListener;

    public void setEventsListener(VideoContentListener eventsListener) {
        this.eventsListener = eventsListener;
    }
}
