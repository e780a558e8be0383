/*
 * Immutable record of a failed request: the request, any accompanying data, a numeric code, a
 * required non-null message and a cause.
 */
package app.request;

import support.NullChecks;

import failure.ErrorCause;

public final class ErrorResult {
    public final RequestInfo request;
    public final Object data;
    public final int code;
    public final String message;
    public final ErrorCause cause;

    public ErrorResult(RequestInfo request, Object data, int code, String error, ErrorCause cause) {
        // This check runs before any field is assigned, so a null message stops construction.
        NullChecks.checkNotNull("message", error);
        this.request = request;
        this.data = data;
        this.code = code;
        this.message = error;
        this.cause = cause;
    }


}
