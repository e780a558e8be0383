package com.smaato.sdk.video.vast.model;

/** Stand-in for the Smaato SDK (VastCompanionScenario; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class VastCompanionScenario {
    public Object resourceData;
}
