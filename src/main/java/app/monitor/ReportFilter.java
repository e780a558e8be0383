package app.monitor;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The report kinds (base type and sub type) the report server has told the app to stop sending:
 * CrashUploadTask asks before each upload and updates it from each successful answer.
 */
public final class ReportFilter {
    private static final ConcurrentHashMap<String, Boolean> blocked = new ConcurrentHashMap<>();

    private ReportFilter() {
    }

    private static String key(String baseType, String subType) {
        return baseType + "/" + subType;
    }

    public static boolean isBlocked(String baseType, String subType) {
        return Boolean.TRUE.equals(blocked.get(key(baseType, subType)));
    }

    /** Keeps what the answer says about this kind: its "block" flag (absent: not blocked). */
    public static void update(String baseType, String subType, JSONObject response) {
        blocked.put(key(baseType, subType), response != null && response.optBoolean("block", false));
    }
}
