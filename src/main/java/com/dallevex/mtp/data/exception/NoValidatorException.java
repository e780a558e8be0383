package com.dallevex.mtp.data.exception;

/**
 * No validator exists for the response's data type (request stat code 902).
 */
public class NoValidatorException extends DataException {
    public NoValidatorException() {
    }

    public NoValidatorException(String message) {
        super(message);
    }
}
