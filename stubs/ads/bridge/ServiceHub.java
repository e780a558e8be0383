package ads.bridge;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class ServiceHub {
    /** Holds the SDK service's delegate (the event owner). */
    public static class ServiceHolder {
        public Object delegate;

        /** The activity as the SDK's activity event describes it: its class name. */
        public static JSONObject buildActivityJson(ServiceHolder holder, Activity activity) {
            JSONObject json = new JSONObject();
            try {
                json.put("activity", activity == null ? JSONObject.NULL : activity.getClass().getName());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }
    }
}
