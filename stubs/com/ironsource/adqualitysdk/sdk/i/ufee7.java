package com.ironsource.adqualitysdk.sdk.i;

/** Stand-in for the ad-quality SDK's script failure (minified name ufee7; the SDK is not served): a script value could not be built, with the session and configuration it ran in. */
public class ufee7 extends RuntimeException {
    public final Object session;
    public final Object config;

    public ufee7(Object session, Object config, String message, Throwable cause) {
        super(message, cause);
        this.session = session;
        this.config = config;
    }
}
