/*
 * Adapts the unified full-screen callback to the wrapped AdProcessCallback: loaded, closed and
 * finished map one-to-one onto processLoadSuccess, processClosed and processFinished, and the
 * target is fetched through getCallback on each call.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.internal.AdCallbackWrapper;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public final class FullscreenAdCallback extends AdCallbackWrapper implements UnifiedFullscreenAdCallback {

    public FullscreenAdCallback(@NonNull AdProcessCallback adProcessCallback) {
        super(adProcessCallback);
    }

    @Override
    public void onAdLoaded() {
        getCallback().processLoadSuccess();
    }

    @Override
    public void onAdClosed() {
        getCallback().processClosed();
    }

    @Override
    public void onAdFinished() {
        getCallback().processFinished();
    }
}
