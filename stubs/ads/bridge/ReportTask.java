package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Hands one message to the reporter. */
public class ReportTask implements Runnable {
    public final Reporting.Reporter reporter;
    public final String message;

    public ReportTask(Reporting.Reporter reporter, String message) {
        this.reporter = reporter;
        this.message = message;
    }

    @Override
    public void run() {
        if (reporter != null) {
            reporter.report(message);
        }
    }
}
