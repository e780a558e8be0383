/*
 * Holds one of three payloads, chosen by the constructor: a bounded ConcurrentHashMap of string
 * parameters, a wrapped OffsetMapping, or a 256-slot CustomParams array. In map form, putParam
 * accepts keys up to maxKeyLength characters and at most maxSize entries, and toJson turns the
 * non-empty values into a JSONObject. In wrapper form, the OffsetMapping methods delegate to the
 * wrapped mapping and check its result with OffsetChecks when the input is in range.
 */
package app.monitor;

import android.text.TextUtils;

import androidx.compose.ui.text.input.OffsetMapping;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import org.json.JSONObject;

import params.ParamSource;
import textinput.OffsetChecks;

public final class CustomParams implements ParamSource, OffsetMapping {

    /**
     * Its type depends on the constructor; each method casts it to the form it needs.
     */
    public final Object params;
    public final int maxKeyLength;
    public final int maxSize;

    public JSONObject toJson() {
        try {
            JSONObject jsonObject = null;
            ConcurrentHashMap<String, String> params = (ConcurrentHashMap<String, String>)this.params;
            // An empty map yields null rather than an empty JSONObject.
            if (!params.isEmpty()) {
                JSONObject jsonObject2 = new JSONObject();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Skips empty values, including the empty string that putParam stores for a
                    // null value.
                    if (!TextUtils.isEmpty(value)) {
                        jsonObject2.put(key, value);
                    }
                }
                jsonObject = jsonObject2;
            }
            return jsonObject;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException; it is rethrown unchecked, so
            // toJson needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public boolean putParam(String key, String value) {
        ConcurrentHashMap<String, String> params = (ConcurrentHashMap<String, String>)this.params;
        boolean put = false;
        // With maxSize 10 and 10 entries, an existing key is updated but a new key is rejected.
        // Null, empty or overlong keys are always rejected.
        if (key != null && !key.isEmpty() && key.length() <= this.maxKeyLength && (params.containsKey(key) || params.size() < this.maxSize)) {
            if (value == null) {
                value = "";
            } else if (value.length() > 1024) {
                // A value longer than 1024 characters keeps only its first 1024.
                value = value.substring(0, 1024);
            }
            params.put(key, value);
            put = true;
        }
        return put;
    }

    @Override
    public int originalToTransformed(int n) {
        int offset = ((OffsetMapping)this.params).originalToTransformed(n);
        // The check runs only for n from 0 through maxKeyLength; for other inputs the delegate's
        // result is returned unchecked.
        if (n >= 0 && n <= this.maxKeyLength) {
            OffsetChecks.checkOriginalToTransformed(offset, this.maxSize, n);
        }
        return offset;
    }

    @Override
    public int transformedToOriginal(int n) {
        int offset = ((OffsetMapping)this.params).transformedToOriginal(n);
        if (n >= 0 && n <= this.maxSize) {
            OffsetChecks.checkTransformedToOriginal(offset, this.maxKeyLength, n);
        }
        return offset;
    }

    public CustomParams(Object obj, int n, int n2) {
        this.params = obj;
        this.maxKeyLength = n;
        this.maxSize = n2;
    }

    public CustomParams(int maxKeyLength, int maxSize, int mode) {
        switch (mode) {
            case 1:
                {
                    this.params = null;
                    this.maxKeyLength = maxKeyLength;
                    // only the low three bits count; zero means 8
                    int low = maxSize & 7;
                    this.maxSize = low == 0 ? 8 : low;
                    return;
                }
            case 3:
                {
                    this.params = null;
                    this.maxKeyLength = maxKeyLength;
                    // As in mode 1, maxSize 12 gives 4 and maxSize 16 gives 8.
                    int low = maxSize & 7;
                    this.maxSize = low == 0 ? 8 : low;
                    return;
                }
            default:
                this.maxKeyLength = maxKeyLength;
                this.maxSize = maxSize;
                // Initial capacity is 10; the entry limit is enforced by putParam, not by the map.
                this.params = new ConcurrentHashMap<>(10);
                return;
        }
    }

    public CustomParams(int mode) {
        switch (mode) {
            case 3:
                // Both modes build the same empty 256-slot array with both limits zero.
                this.params = new CustomParams[256];
                this.maxKeyLength = 0;
                this.maxSize = 0;
                return;
            default:
                this.params = new CustomParams[256];
                this.maxKeyLength = 0;
                this.maxSize = 0;
                return;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged despite
        // the RuntimeException return type.
        throw (T) thrown;
    }
}
