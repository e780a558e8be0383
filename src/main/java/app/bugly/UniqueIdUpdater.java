package app.bugly;

import app.log.Logger2;

import checks.Intrinsics;

import alsara.AlsaraListener;
import alsara.AlsaraManager;

/**
 * Once the id is ready, pushes its version string into BuglyIdManager.
 */
public final class UniqueIdUpdater implements AlsaraListener {
    @Override
    public final void onReady() {
        Logger2 logger2 = BuglyIdManager.LOG;
        String alsaraVersion = AlsaraManager.getInstance().getAlsara36Version();
        Intrinsics.checkNotNullExpressionValue("getAlsara36Version(...)", alsaraVersion);
        // updateUniqueId only logs an error if monitoring is not yet initialised.
        BuglyIdManager.updateUniqueId(alsaraVersion);
    }
}
