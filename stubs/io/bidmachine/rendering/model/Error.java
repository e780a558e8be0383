package io.bidmachine.rendering.model;

/** Stand-in for the BidMachine rendering SDK's error model (Error; the SDK is not served): a message only. */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(" + message + ")";
    }
}
