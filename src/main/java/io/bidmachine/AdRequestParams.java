/*
 * Holds the ad request, its request id and the API request builder in final fields that the
 * constructor sets once, so one object can travel as both request data and request listener.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class AdRequestParams implements ApiRequestData, ApiRequestListener {

    @NonNull
    public final AdRequest adRequest;
    @NonNull
    public final ApiRequest.Builder requestBuilder;
    @NonNull
    public final String requestId;

    public AdRequestParams(@NonNull AdRequest adRequest,
                           @NonNull String requestId,
                           @NonNull ApiRequest.Builder requestBuilder) {
        this.adRequest = adRequest;
        this.requestId = requestId;
        this.requestBuilder = requestBuilder;
    }
}
