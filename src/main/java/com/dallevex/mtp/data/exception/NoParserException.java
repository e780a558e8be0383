/*
 * ParseException subtype whose second constructor forwards a message to the superclass.
 */
package com.dallevex.mtp.data.exception;

public class NoParserException extends ParseException {
    public NoParserException() {
    }

    public NoParserException(String msg) {
        super(msg);
    }
}
