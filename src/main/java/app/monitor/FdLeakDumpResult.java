/*
 * Carries the outcome of a dump for one file descriptor. The success constructor sets the path and
 * payload and keeps the base defaults of errorCode 0 and an empty message. The failure constructor
 * leaves dumpFilePath and payload null.
 */
package app.monitor;

public final class FdLeakDumpResult extends TraceResultBase {
    public final int fd;
    public String dumpFilePath;
    public Object payload;

    public FdLeakDumpResult(final int fd, final String dumpFilePath, final Object payload) {
        this.fd = fd;
        this.payload = payload;
        this.dumpFilePath = dumpFilePath;
    }

    public FdLeakDumpResult(final int fd, final int errorCode, final String errorMessage) {
        this.fd = fd;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        // Neither fd nor payload appears in this text.
        return "FdLeakDumpResult{errorCode=" + this.errorCode + ", dumpFilePath='" + this.dumpFilePath + '\'' + ", errorMessage='" + this.errorMessage + '\'' + '}';
    }
}
