/*
 * Reports whether the ad in the first argument has a custom end card; the time gate is not read.
 */
package ads.bridge;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import timing.TimeGate;

public final class HasEndCardCall implements ArgExtractor {

    @Override
    public final Object invoke(final ArrayList args, final TimeGate timeGate) {
        return ((Ad) args.get(0)).hasCustomEndCard();
    }

    public HasEndCardCall() {
    }
}
