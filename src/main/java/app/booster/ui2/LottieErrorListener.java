/*
 * Handles a failed Lottie animation load for a LottieAssetLoader, and acts only while its token
 * still matches the loader's current generation.
 */
package app.booster.ui2;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorListener implements LottieListener<Throwable> {
    public final int token;
    public final String errorMessage;
    public final LottieAssetLoader holder;
    public final kotlin.jvm.functions.Function0 fallback;

    public LottieErrorListener(int token, LottieAssetLoader holder, String errorMessage, kotlin.jvm.functions.Function0 fallback) {
        this.token = token;
        this.holder = holder;
        this.errorMessage = errorMessage;
        this.fallback = fallback;
    }

    @Override
    public final void onResult(Throwable cause) {
        final Throwable throwable = cause;
        final LottieAssetLoader holder = this.holder;
        final int gen = holder.generation;
        // A mismatch means the loader has started a newer load since this one, so a stale failure
        // must not reset the loader, log, or run the fallback.
        if (token != gen) return;
        // The reset comes before logging and the fallback, so the fallback runs against a loader
        // that has already been reset.
        holder.reset();
        holder.logger.logCrash(5, "animation load failed: " + errorMessage, throwable);
        fallback.invoke();
    }
}
