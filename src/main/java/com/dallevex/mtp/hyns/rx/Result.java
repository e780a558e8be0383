package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSResponse;

/**
 * The outcome of one call as an item: either its response or the error it failed with.
 */
public final class Result<T> {
    /** The response, or null when the call failed. */
    public final NSResponse<T> response;
    /** The error, or null when the call got a response. */
    public final Throwable error;

    private Result(NSResponse<T> response, Throwable error) {
        this.response = response;
        this.error = error;
    }

    public static <T> Result<T> response(NSResponse<T> response) {
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        return new Result<>(response, null);
    }

    public static <T> Result<T> error(Throwable error) {
        if (error == null) {
            throw new NullPointerException("error == null");
        }
        return new Result<>(null, error);
    }
}
