// Stand-in for the video report SDK's final report target (the stash manager hands its stashed
// events to it); the SDK and its server are not rebuilt here, so a report goes nowhere.
package eventreport;

public final class EventReporter {
    private EventReporter() {
    }

    /** Sends one report event (object, event key, params, page, extra); here nothing is sent. */
    public static void report(Object target, Object eventKey, Object params, Object page, Object extra) {
    }
}
