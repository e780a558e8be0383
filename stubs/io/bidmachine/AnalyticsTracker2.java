package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the BidMachine SDK (the SDK's store of ad responses by request parameters; no auction runs here, so it holds none;
 * the SDK is not served). */
public final class AnalyticsTracker2 {
    private static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();

    private final Map<AdRequestParameters, AdResponse> responses = new ConcurrentHashMap<>();

    public static AnalyticsTracker2 getInstance() {
        return INSTANCE;
    }

    /** The held response for these parameters, or null. */
    public AdResponse findResponse(AdRequestParameters parameters) {
        return parameters == null ? null : responses.get(parameters);
    }
}
