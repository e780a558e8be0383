/*
 * Forwards Google Mobile Ads full-screen events to a BidMachine present listener. An impression
 * reports shown, a dismissal reports complete and then closed, and a click reports clicked. A show
 * failure reports a BMError of kind InternalUnknownError that carries the GMA error code and
 * message.
 */
package gam.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class GamFullscreenCallback extends FullScreenContentCallback {

    public final int mode;
    public final InternalGAMFullscreenAdPresentListener listener;

    public GamFullscreenCallback(@NonNull InternalGAMFullscreenAdPresentListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onAdImpression() {
        // Shown is tied to the impression event rather than to the moment display begins.
        listener.onAdShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Completion is signalled before closing, so the listener already sees the ad as finished
        // when it handles the close.
        listener.onAdComplete();
        listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        listener.onAdShowFailed(new BMError(BMError.InternalUnknownError, adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
