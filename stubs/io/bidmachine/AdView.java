package io.bidmachine;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK (the SDK's ad view: no ad is ever shown in it; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class AdView extends FrameLayout {
    /** The app's listener of this view. */
    public Listener externalListener;

    public AdView(Context context) {
        super(context);
    }

    /** Would put the loaded ad into the view; no ad loads here. */
    public void performShow() {
    }

    /** What the view tells the app. */
    public interface Listener {
        void onAdLoaded(AdView view);

        void onAdLoadFailed(AdView view, BMError error);

        void onAdImpression(AdView view);

        void onAdShowFailed(AdView view, BMError error);

        void onAdClicked(AdView view);

        void onAdExpired(AdView view);
    }
}
