// Stand-in: one of the ad-quality SDK's Vungle call handlers, under the name VungleAdapter.getHandlers
// gives it (the SDK is not served on Maven Central). The Vungle SDK is not in this build either, so
// there is nothing to call: it answers null.
package ads.bridge;

import java.util.ArrayList;

public final class AdController implements ArgExtractor {
    @Override
    public Object apply(ArrayList args, Timing.TimeGate context) {
        return null;
    }

    /** Whether an ad load is running (an ad view's controller role). */
    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Asks the controller for its next ad: no ad SDK is in this build, so there is none to ask for. */
    public static void refresh(AdController controller) {
    }
}
