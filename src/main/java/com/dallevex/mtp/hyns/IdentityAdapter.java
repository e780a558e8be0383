package com.dallevex.mtp.hyns;

/**
 * Default CallAdapter: returns the NSCall object itself.
 */
public final class IdentityAdapter implements CallAdapter {
    @Override
    public final Object adapt(NSCall call) {
        // No wrapping: the caller receives the NSCall itself.
        return call;
    }
}
