/*
 * DataException whose final getMessage always returns one fixed text.
 */
package com.dallevex.mtp.data.exception;

public class ReqInterceptException extends DataException {
    @Override
    public final String getMessage() {
        return "wup request intercept by user";
    }
}
