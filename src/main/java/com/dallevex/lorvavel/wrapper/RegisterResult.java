package com.dallevex.lorvavel.wrapper;

/**
 * Outcome of registering one group: its id and, on failure, the error.
 */
public final class RegisterResult {
    public String groupId;
    public Object error;
}
