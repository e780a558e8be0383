package errors;

import org.json.JSONException;
import org.json.JSONObject;

/** How a monitored call ended, written into its record. */
public final class ExceptionInfo {
    private ExceptionInfo() {
    }

    /** The end event, and for an error its class and message ("" when there is none). */
    public static void putExceptionInfo(JSONObject json, String endEvent, Throwable error) throws JSONException {
        json.put("end_event", endEvent != null ? endEvent : "");
        json.put("exception_name", error != null ? error.getClass().getName() : "");
        String message = error != null ? error.getMessage() : null;
        json.put("exception_message", message != null ? message : "");
    }
}
