package com.moloco.sdk.publisher;

/** Stand-in for the Moloco SDK (Moloco; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
