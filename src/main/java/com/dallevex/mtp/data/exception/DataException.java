package com.dallevex.mtp.data.exception;

import link.LinkException;

/**
 * Base failure of the mtp data layer: request, transport and parse errors all extend it. It is the
 * NS link layer's LinkException under this layer's name (LinkListener.onError hands these on).
 */
public class DataException extends LinkException {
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
