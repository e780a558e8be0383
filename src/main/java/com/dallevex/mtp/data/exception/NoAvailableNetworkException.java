package com.dallevex.mtp.data.exception;

/**
 * No network was available for a data request (request stat code 702); the request stat records
 * nothing for it.
 */
public class NoAvailableNetworkException extends DataException {
    public NoAvailableNetworkException() {
    }

    public NoAvailableNetworkException(String message) {
        super(message);
    }
}
