package com.dallevex.mtp.data.exception;

/**
 * The network failed under a data request (request stat code 700).
 */
public class DataNetworkException extends DataException {
    public DataNetworkException() {
    }

    public DataNetworkException(String message) {
        super(message);
    }
}
