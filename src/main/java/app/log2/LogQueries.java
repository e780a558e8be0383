package app.log2;

import com.tencent.tddiag.protocol.LoggerAdapter;

import java.util.List;

public abstract class LogQueries {
    /**
     * Passes the date range straight to the adapter and returns its list as is.
     */
    public static List queryLogFiles(LoggerAdapter loggerAdapter, long startDate, long endDate, boolean filterByExpiry) {
        List logFileList = loggerAdapter.getLogFiles(startDate, endDate);
        return logFileList;
    }

    public static String getLogDirectory(LoggerAdapter loggerAdapter) {
        String path = null;
        return path;
    }
}
