package com.dallevex.mtp.hyns;

/**
 * Adapts a raw NSCall to the object returned to the caller.
 */
public interface CallAdapter {
    /**
     * The result is what the service method returns to its caller.
     */
    Object adapt(NSCall nsCall);
}
