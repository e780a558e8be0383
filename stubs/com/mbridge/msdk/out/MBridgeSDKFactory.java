package com.mbridge.msdk.out;

/** Stand-in for the Mintegral (MBridge) SDK (MBridgeSDKFactory; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MBridgeSDKFactory {
    private static final Object SDK = new Object();

    /** The SDK's one instance; it reaches no network here. */
    public static Object getMBridgeSDK() {
        return SDK;
    }
}
