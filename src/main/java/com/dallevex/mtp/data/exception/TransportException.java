package com.dallevex.mtp.data.exception;

/**
 * The request's transport failed (request stat code 701).
 */
public class TransportException extends DataException {
    public TransportException() {
    }

    public TransportException(String message) {
        super(message);
    }
}
