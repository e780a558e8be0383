/*
 * Answers the Alsara36 callback by reading the cached Alsara36 value and passing it to
 * BuglyIdManager.updateUniqueId as the new unique id; a null cache fails the Kotlin null check.
 */
package app.bugly;

import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import alsara.Alsara36Callback;
import alsara.AlsaraManager;

public final class UniqueIdUpdater implements Alsara36Callback {
    @Override
    public final void onAlsara36Get() {
        Logger2 logger2 = BuglyIdManager.LOG;
        String alsaraVersion = AlsaraManager.getInstance().getAlsara36Cache();
        Intrinsics.checkNotNullExpressionValue(alsaraVersion, "getAlsara36Version(...)");
        BuglyIdManager.updateUniqueId(alsaraVersion);
    }
}
