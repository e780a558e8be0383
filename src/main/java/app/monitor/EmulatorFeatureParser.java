/*
 * Flattens two JSON arrays of emulator-detection features into delimited strings held in public
 * fields. Entries are separated by '%', and each file entry is its path followed by its features,
 * each prefixed with ','. A key that is absent leaves its field untouched.
 */
package app.monitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmulatorFeatureParser extends JsonFeatureParser {
    public String modelFeatures;
    public String fileFeatures;

    @Override
    public final void parse(JSONObject jSONObject) throws JSONException {
        int i;
        if (jSONObject.has("emulator_model_feature")) {
            JSONArray jSONArray = jSONObject.getJSONArray("emulator_model_feature");
            StringBuilder stringBuilder = new StringBuilder();
            if (jSONArray != null) {
                i = 0;
                try {
                    while (i < jSONArray.length()) {
                        stringBuilder.append(jSONArray.get(i).toString());
                        if (i != jSONArray.length() - 1) {
                            stringBuilder.append("%");
                        }
                        i++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // If an element fails mid-loop, the exception is only printed, so the field still
            // receives whatever was appended before it; for example ["a","b"] yields "a%b".
            this.modelFeatures = stringBuilder.toString();
        }

        if (jSONObject.has("emulator_files_feature")) {
            JSONArray jSONArray2 = jSONObject.getJSONArray("emulator_files_feature");
            StringBuilder stringBuilder2 = new StringBuilder();
            if (jSONArray2 != null) {
                i = 0;
                try {
                    while (i < jSONArray2.length()) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        stringBuilder2.append(jSONObject2.optString("path"));
                        // An entry with no array under feature throws here, which ends the loop
                        // and drops later entries. {path:"/x", feature:["p","q"]} followed by
                        // {path:"/y", feature:[]} gives "/x,p,q%/y".
                        JSONArray jSONArray3 = jSONObject2.getJSONArray("feature");

                        for (int j = 0; j < jSONArray3.length(); ++j) {
                            stringBuilder2.append(",");
                            stringBuilder2.append(jSONArray3.get(j).toString());
                        }

                        if (i != jSONArray2.length() - 1) {
                            stringBuilder2.append("%");
                        }
                        i++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.fileFeatures = stringBuilder2.toString();
        }
    }
}
