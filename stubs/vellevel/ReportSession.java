// Stand-in: the Bugly monitor SDK's report session, made once per process for the app id.
package vellevel;

public final class ReportSession {
    private static final ReportSession instance = new ReportSession(null);

    public final String appId;
    public final Holder holder;

    public ReportSession(String appId) {
        this.appId = appId;
        this.holder = appId == null ? new Holder() : null;
    }

    public static ReportSession getInstance() {
        return instance;
    }

    /** Holds the session made for the app id; empty until start-up fills it. */
    public static final class Holder {
        public volatile ReportSession d;
    }
}
