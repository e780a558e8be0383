/*
 * Defers building an ad-request log or tracking message until get() is called, with kind choosing
 * the formatter.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdRequestLazyValue implements LazyValue {

    public final int kind;
    public final AdRequest request;
    public final LazyValue value;

    public AdRequestLazyValue(AdRequest request, LazyValue value, int kind) {
        this.kind = kind;
        this.request = request;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Kind 0 yields the log message; every other kind, not only 1, falls through to the
        // tracking message.
        switch (kind) {
            case 0:
                return AdRequest.formatLogMessage(request, value);
            default:
                return AdRequest.formatTrackMessage(request, value);
        }
    }
}
