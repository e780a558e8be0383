/*
 * Receives a dump session, numbered fd-leak results, completion and integer error codes.
 */
package app.monitor;

public interface EventSink {
    void onSession(DumpSession session);
    void onItem(int n, FdLeakDumpResult fdLeakDumpResult);
    void onFinish();
    void onError(int n);
}
