/*
 * Keeps a concurrent set of source strings that have an ad interaction open, with the time of the
 * last start or end call. isActive reports true while the set is non-empty. It clears the set and
 * reports false once more than ten minutes pass without such a call. A volatile flag records a
 * request to suppress the next foreground interstitial; this class sets it and never clears it.
 */
package ads;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import java.util.concurrent.ConcurrentHashMap;
import app.log.VerificationLogger;
import text.BuilderUtil;

public abstract class AdInteractionTracker {
    public static final VerificationLogger log = new VerificationLogger("AdInteractionTracker");

    public static final ConcurrentHashMap.KeySetView activeSources = ConcurrentHashMap.newKeySet();

    public static volatile long lastUpdatedMillis = 0;

    public static volatile boolean suppressNextInterstitial = false;

    public static void startInteraction(String source) {
        // Because it is a set, a source started twice is stored once, so a single endInteraction
        // removes it.
        activeSources.add(source);
        lastUpdatedMillis = System.currentTimeMillis();
        log.logRaw(Log.INFO, "ad interaction start, source[" + source + "], active[" + activeSources + "]");
    }

    public static void endInteraction(String source) {
        activeSources.remove(source);
        lastUpdatedMillis = System.currentTimeMillis();
        log.logRaw(Log.INFO, "ad interaction end, source[" + source + "], active[" + activeSources + "]");
    }

    public static boolean isActive() {
        if (activeSources.isEmpty()) return false;
        long elapsed = System.currentTimeMillis() - lastUpdatedMillis;
        // Example: a last update 660000 ms ago exceeds the 600000 ms limit and clears the set;
        // exactly 600000 ms still counts as active.
        if (elapsed > TimeUnit.MINUTES.toMillis(10)) {
            log.logRaw(Log.WARN, "ad interaction state is stale, clear it, active[" + activeSources + "]");
            activeSources.clear();
            return false;
        }
        return true;
    }

    public static void suppressNextForegroundInterstitial(String reason) {
        suppressNextInterstitial = true;
        BuilderUtil.logConcat("suppress next foreground interstitial, reason[", reason, "]", log, Log.INFO);
    }
}
