/*
 * Builds an error log line only when get() is called, with kind selecting the request fail, load
 * fail, show fail or tracking-dispatch fail wording.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class ErrorLazyValue implements LazyValue {

    public final int kind;
    public final BMError error;

    public ErrorLazyValue(int kind, BMError error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        final BMError error = this.error;
        // Kinds 0 to 2 delegate to static formatters; kind 3 and any unlisted value format the
        // error inline through its toString.
        switch (kind) {
            case 0:
                return AdRequest.failMessage(error);
            case 1:
                return AdResponseAdProcessCallback.loadFailMessage(error);
            case 2:
                return AdResponseAdProcessCallback.showFailMessage(error);
            default:
                return String.format("Dispatching tracking fail to server - %s", error);
        }
    }
}
