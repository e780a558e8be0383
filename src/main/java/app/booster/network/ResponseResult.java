package app.booster.network;

import vo.l_2;

import yp.a0_2;

/**
 * Equality and hash code follow the wrapped response only.
 */
public final class ResponseResult {
    public final a0_2 response;

    public ResponseResult(a0_2 response) {
        this.response = response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ResponseResult)) {
                return false;
            }
            ResponseResult responseResult = (ResponseResult) obj;
            if (!l_2.a(this.response, responseResult.response)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the response is null.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "ResponseResult(response=" + this.response + ")";
    }
}
