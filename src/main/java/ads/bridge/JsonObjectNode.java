/*
 * Expression node for a JSON object literal that holds one child expression per key, with keys
 * passed through KeyNormalizer at construction. compute evaluates every child against the same
 * config and session and puts each result under its key in a new JSONObject. Equality and hash
 * code depend only on the key-to-node map.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectNode extends ExpressionNode {

    public final HashMap entries = new HashMap();

    public JsonObjectNode(HashMap map) {
        for (String name : (Set<String>) map.keySet()) {
            // If two original keys normalize to the same key, the one met later in the source
            // map's iteration order replaces the earlier one.
            entries.put(KeyNormalizer.normalize(name), (ExpressionNode) map.get(name));
        }
    }

    @Override
    public final com.google.android.material.internal.h0 compute(Config2 config, AdSession session) {
        JSONObject result = new JSONObject();
        if (!entries.isEmpty()) {
            HashMap hashMap = entries;
            for (String key : (Set<String>) hashMap.keySet()) {
                com.google.android.material.internal.h0 value = ((ExpressionNode) hashMap.get(key)).evaluate(config, session);
                try {
                    // A value that JSONObject.put rejects, such as a non-finite number, is
                    // rethrown as a ufee7 carrying the session, the config and a message built
                    // from the failing key and value.
                    result.put(key, value.f);
                } catch (JSONException e) {
                    throw new ufee7(session, config, ResultCallback.joinMessage("", "", key, new StringBuilder().append(StringFog.decrypt("", "")).append(value.f)), e);
                }
            }
        }
        // An empty map yields an empty JSONObject wrapped in the same result type.
        return new com.google.android.material.internal.h0(result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        Object mine = entries;
        Object theirs = ((JsonObjectNode) obj).entries;
        // entries is final and set at construction, so in practice this compares the two maps by
        // content.
        return mine != null ? mine.equals(theirs) : theirs == null;
    }

    @Override
    public final int hashCode() {
        Object obj = entries;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        HashMap hashMap = entries;
        // Entries are joined in HashMap iteration order, which does not follow insertion order.
        if (hashMap.isEmpty()) {
            return StringFog.decrypt("", "");
        }
        StringBuilder append = new StringBuilder().append(StringFog.decrypt("", ""));
        boolean first = true;
        for (String str : (Set<String>) hashMap.keySet()) {
            if (!first) {
                append.append(StringFog.decrypt("", ""));
            }
            append.append(StringFog.decrypt("", ""))
                    .append(str)
                    .append(StringFog.decrypt("", "")).append(hashMap.get(str));
            first = false;
        }
        return append.append(StringFog.decrypt("", "")).toString();
    }
}
