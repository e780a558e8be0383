package io.bidmachine.utils;

/**
 * Stand-in for the BidMachine SDK's error (BMError; the SDK is not served): a kind, a code and a
 * message. The kinds the SDK's code names are the static errors below.
 */
public class BMError {
    public static final BMError NoFill = new BMError(null, 100, "No fill");
    public static final BMError TimeoutError = new BMError(null, 101, "Timeout");
    public static final BMError InternalUnknownError = new BMError(null, 102, "Internal unknown error");
    public static final BMError Internal = new BMError(null, 103, "Internal error");

    private final BMError kind;
    private final int code;
    private final String message;
    private Throwable cause;

    public BMError(BMError kind, int code, String message) {
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    /** An internal error with the message. */
    public static BMError internal(String message) {
        return new BMError(Internal, Internal.code, message);
    }

    /** An internal error with the message and the failure that caused it. */
    public static BMError throwable(String message, Throwable cause) {
        BMError error = internal(message);
        error.cause = cause;
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
