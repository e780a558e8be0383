// Stand-in for the upload channel of the page/element reporting SDK (com.tencent.qqlive videoreport,
// under the name the app imports; not served), which the app start opens just before it starts
// that SDK (AppBootstrap.reportDeviceInfo). The stand-in SDK reports nothing: init only marks the
// channel open.
package app.upload;

public final class ReportUploader {
    private static volatile boolean started;

    private ReportUploader() {
    }

    public static void init() {
        started = true;
    }
}
