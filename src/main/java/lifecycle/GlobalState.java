/*
 * Process-wide mutable statics: a counter, a DnsService built with 12, a RecordDatabase, and the
 * reassignable current ActivityChecker, which starts as that RecordDatabase.
 */
package lifecycle;

import app.monitor5.RecordDatabase;
import app.store.DnsService;

public abstract class GlobalState {
    public static int counter = 0;

    public static final DnsService defaultTimer = new DnsService(12);

    public static final RecordDatabase defaultConfig = new RecordDatabase();

    public static ActivityChecker current = GlobalState.defaultConfig;
}
