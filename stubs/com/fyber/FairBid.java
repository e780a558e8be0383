package com.fyber;

/** Stand-in for the FairBid SDK (FairBid; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class FairBid {
}
