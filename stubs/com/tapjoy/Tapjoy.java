package com.tapjoy;

/** Stand-in for the Tapjoy SDK (Tapjoy; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Tapjoy {
}
