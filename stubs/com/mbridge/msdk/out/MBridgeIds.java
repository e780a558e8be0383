package com.mbridge.msdk.out;

/** Stand-in for the Mintegral (MBridge) SDK (MBridgeIds; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MBridgeIds {
    public String getUnitId() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }
}
