/*
 * DataException subtype offering no-argument, message-plus-cause and cause-only constructors, the
 * last two passing their arguments to the superclass.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

public class NSException extends DataException {
    public NSException() {
    }

    public NSException(String message, Throwable cause) {
        super(message, cause);
    }

    public NSException(Throwable cause) {
        super(cause);
    }
}
