// Stand-in: one of the ad-quality SDK's Vungle call handlers, under the name VungleAdapter.getHandlers
// gives it (the SDK is not served on Maven Central). The Vungle SDK is not in this build either, so
// there is nothing to call: it answers null.
package ads.bridge;

import java.util.ArrayList;

public final class VungleCallHandler implements ArgExtractor {
    @Override
    public Object apply(ArrayList args, Timing.TimeGate context) {
        return null;
    }
}
