// Stand-in for the BidMachine ad SDK (not served; minified "internal.H": the app context helper): called members only; no ad is loaded.
package io.bidmachine.internal;

public final class H {
    private H() {
    }

    /** The application context of [context]. */
    public static android.content.Context a(android.content.Context context) {
        return context.getApplicationContext();
    }
}
