package com.tencent.tddiag.protocol;

import java.util.List;

/**
 * The host's log, as the diagnostics SDK uses it: it writes its own diagnostic lines there, asks
 * for buffered lines to be flushed, and takes the log files of a time range for upload.
 */
public interface LoggerAdapter {
    void printDiagnoseLog(String tag, String message, Throwable cause);

    void flushLog();

    /** The log level (color level) the host's log writes from. */
    void setColorLevel(int level);

    List getLogFiles(long startTime, long endTime);

    /** The files of a range; includeCache also asks for cached logs (see LoggerAdapterDefaults). */
    List getLogFiles(long startTime, long endTime, boolean includeCache);

    /** The key the uploaded logs are sealed with, or null for none. */
    String getPubKey();
}
