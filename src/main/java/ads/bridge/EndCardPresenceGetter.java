/*
 * Reports as a Boolean whether the Smaato Ad given as the first argument has an end card.
 */
package ads.bridge;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import timing.TimeGate;

public final class EndCardPresenceGetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        return Boolean.valueOf(((Ad) objects.get(0)).hasEndCard());
    }
}
