// Stand-in for the HTTP DNS SDK (MSDKDns resolver 4.11.0a) that the app bundles; not on Maven Central.
// The resolving service is not rebuilt: only the members that app.booster.core.DetectStepTask's async lookup calls.
package report;

import httpdns.LookupResult;

/** The resolver's stats reporter; reports nothing here. */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String event, LookupResult result) {
    }
}
