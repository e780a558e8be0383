/*
 * Value wrapper around an OkHttp Response, with equals, hashCode and toString all based on that
 * response.
 */
package app.booster.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ResponseResult {
    public final Response response;

    public ResponseResult(Response response) {
        this.response = response;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the responses are compared with
        // Intrinsics.areEqual, which also accepts nulls.
        if (this != obj) {
            if (!(obj instanceof ResponseResult)) {
                return false;
            }
            ResponseResult responseResult = (ResponseResult) obj;
            if (!Intrinsics.areEqual(this.response, responseResult.response)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null response; a null one throws NullPointerException here.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ResponseResult(response=" + this.response + ")";
    }
}
