package com.dallevex.mtp.data.exception;

/**
 * No request strategy applies to the data request (request stat code 905).
 */
public class NoStrategyException extends DataException {
    public NoStrategyException() {
    }

    public NoStrategyException(String message) {
        super(message);
    }
}
