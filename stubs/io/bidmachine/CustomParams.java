package io.bidmachine;

import com.explorestack.protobuf.Struct;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the BidMachine SDK (a request's custom parameters: named strings; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class CustomParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    /** Puts every parameter into the struct. */
    public void fillStructBuilder(Struct.Builder builder) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.putField(entry.getKey(), entry.getValue());
        }
    }
}
