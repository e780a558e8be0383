package com.dallevex.mtp.data.exception;

/**
 * A response could not be turned into its data type.
 */
public class ParseException extends DataException {
    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }
}
