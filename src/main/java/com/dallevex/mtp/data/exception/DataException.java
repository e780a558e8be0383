package com.dallevex.mtp.data.exception;

/**
 * Base failure of the mtp data layer: request, transport and parse errors all extend it.
 */
public class DataException extends Exception {
    public DataException() {
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
