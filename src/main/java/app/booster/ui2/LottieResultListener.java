/*
 * Applies a successfully loaded Lottie composition to the loader's animation view, but only when
 * its token equals the loader's current generation, so results from superseded requests are
 * dropped.
 */
package app.booster.ui2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieResultListener implements LottieListener<LottieComposition> {
    public final LottieAssetLoader holder;
    public final int token;

    public LottieResultListener(int token, LottieAssetLoader holder) {
        this.token = token;
        this.holder = holder;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        LottieComposition compo = composition;
        LottieAssetLoader holder = this.holder;
        final int gen = holder.generation;
        final LottieAnimationView view = holder.lottieView;
        // Ignore results of loads that were superseded by a newer request
        if (token == gen) {
            holder.reset();
            view.setComposition(compo);
            // Playback starts only if the view is currently shown; a hidden view still receives
            // the composition but does not animate.
            if (view.isShown()) {
                view.playAnimation();
            }
        }
    }
}
