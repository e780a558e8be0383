package com.mintegral.msdk;

/** Stand-in for the Mintegral SDK (old package) (MIntegralSDK; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MIntegralSDK {
}
