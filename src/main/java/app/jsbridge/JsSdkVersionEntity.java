/*
 * Builds a fixed JSON object: the inherited b and a fields as ret and msg, plus data holding
 * sdkVersion 2433.
 */
package app.jsbridge;

import androidx.appcompat.app.d0;

import com.google.android.gms.internal.measurement.y3_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsSdkVersionEntity extends d0 {
    @Override
    public final JSONObject g() {
        JSONObject out;
        out = new JSONObject();
        try {
            out.put("ret", (String) b).put("msg", (String)a)
                    .put("data", new JSONObject().put("sdkVersion", 2433));
        } catch (JSONException e) {
            y3_2.p("jsbridge.JsSdkVersionEntity", "format(), format json error: " + e);
        }
        return out;
    }
}
