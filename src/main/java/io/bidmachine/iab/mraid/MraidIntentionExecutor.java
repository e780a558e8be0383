package io.bidmachine.iab.mraid;

import io.bidmachine.util.Executable;
import io.bidmachine.util.FlagSupplier;

/**
 * Forwards a URL-based intention to the listener of the holder's view. Type 0 means store picture,
 * and any other type means calendar event.
 */
public final class MraidIntentionExecutor implements Executable {

    public final int type;
    public final MraidListenerBase holder;

    public MraidIntentionExecutor(MraidListenerBase holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void execute(Object value) {
        // The value must be a String. Anything else fails here with ClassCastException.
        String url = (String) value;
        switch (type) {
            case 0:
                {
                    MraidAdView adView = holder.view;
                    MraidAdView.getListener(adView).onStorePictureIntention(adView, url);
                    return;
                }
            default:
                {
                    MraidAdView adView = holder.view;
                    MraidAdView.getListener(adView).onCalendarEventIntention(adView, url);
                    return;
                }
        }
    }

    @Override
    public final boolean executeSafely(Object value) {
        return FlagSupplier.executeSafely(this, value);
    }

}
