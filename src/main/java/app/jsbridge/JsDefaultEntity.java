/*
 * Builds a JSON object whose shape depends on the type given at construction. Type 0 wraps the
 * inherited b and a fields as ret and msg around the data object. Any other type hands back data
 * as it is.
 */
package app.jsbridge;

import androidx.appcompat.app.d0;

import com.google.android.gms.internal.measurement.y3_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsDefaultEntity extends d0 {
    public final JSONObject data;
    public final int type;

    /**
     * Both branches give every type value its own fresh, empty data object.
     */
    public JsDefaultEntity(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.data = new JSONObject();
                return;
            default:
                this.data = new JSONObject();
                return;
        }
    }

    @Override
    public final JSONObject g() {
        switch (this.type) {
            case 0:
                {
                    JSONObject data = this.data;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("ret", (String) b).put("msg", (String) a);
                        // An empty data object is left out. For example, type 0 with nothing added
                        // yields only ret and msg.
                        if (data.length() != 0) {
                            object.put("data", data);
                        }
                    } catch (JSONException e) {
                        // The partly built object is still returned after the exception is passed
                        // to y3_2.p.
                        y3_2.p("JsDefaultEntity", "format " + e);
                    }
                    return object;
                }
            default:
                // Non-zero types return the live data object, not a copy, so later changes to it
                // show in the result.
                return this.data;
        }
    }
}
