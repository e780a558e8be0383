package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (InneractiveUnitController; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InneractiveUnitController {
    public InneractiveContentController getSelectedContentController() {
        return null;
    }
}
