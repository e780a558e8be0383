// Stand-in for Google Play Feature Delivery (com.google.android.play:feature-delivery, not on Maven
// Central): called members only. The dynamic modules are built into this app, so an install only
// records the module as installed and reports the usual session states.
package com.google.android.play.core.splitinstall;

import java.util.List;

public final class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;

    public SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded,
                                    long totalBytesToDownload, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
    }

    public int sessionId() { return sessionId; }

    public int status() { return status; }

    public int errorCode() { return errorCode; }

    public long bytesDownloaded() { return bytesDownloaded; }

    public long totalBytesToDownload() { return totalBytesToDownload; }

    public List<String> moduleNames() { return moduleNames; }

    @Override
    public String toString() {
        return "SplitInstallSessionState{sessionId=" + sessionId + ", status=" + status + ", errorCode="
                + errorCode + ", bytes=" + bytesDownloaded + "/" + totalBytesToDownload + ", modules=" + moduleNames + "}";
    }
}
