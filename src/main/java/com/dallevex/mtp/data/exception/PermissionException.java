package com.dallevex.mtp.data.exception;

/**
 * The data request was refused for lack of a permission (request stat code 900).
 */
public class PermissionException extends DataException {
    public PermissionException() {
    }

    public PermissionException(String message) {
        super(message);
    }
}
