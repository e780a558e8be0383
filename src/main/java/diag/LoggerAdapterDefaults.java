package diag;

import com.tencent.tddiag.protocol.LoggerAdapter;

import java.util.List;

/** What a LoggerAdapter does unless it says otherwise. */
public final class LoggerAdapterDefaults {
    private LoggerAdapterDefaults() {
    }

    /** An adapter with no separate cache lists the same files either way. */
    public static List getLogFiles(LoggerAdapter adapter, long startTime, long endTime, boolean includeCache) {
        return adapter.getLogFiles(startTime, endTime);
    }

    /** No key: logs are uploaded as they are. */
    public static String getPubKey(LoggerAdapter adapter) {
        return null;
    }
}
