// Stand-in for the config/log module of the SDKs that app.common.EventMapBuilder.initDnsService starts (bundled by
// the app, not on Maven Central): only the members the app calls.
package active;

import config.Holder;

/** The configuration in force once init has run. */
public final class ActiveConfig {
    public static Holder current;

    private ActiveConfig() {
    }
}
