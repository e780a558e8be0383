package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (PrivacySheetParams; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class PrivacySheetParams {
    /** One action of the privacy sheet (a button the user may press). */
    public static class Action {
    }
}
