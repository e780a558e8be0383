// Stand-in for the config/log module of the SDKs that app.common.EventMapBuilder.initDnsService starts (bundled by
// the app, not on Maven Central): only the members the app calls.
package settings;

import config.Holder;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The default configuration that the host sets before init; its log settings are made on first use. */
public class DefaultConfig implements Holder {
    public final Lazy<LogSettings> log = LazyKt.lazy(LogSettings::new);
}
