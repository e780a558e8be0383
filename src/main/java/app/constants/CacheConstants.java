/*
 * Exposes one TimeGate built with 3 through two static fields that point at the same instance.
 */
package app.constants;

import gate.TimeGate;

public abstract class CacheConstants {
    public static final TimeGate defaultCache;
    public static final TimeGate cache;

    static {
        TimeGate timeGate = new TimeGate(3);
        defaultCache = timeGate;
        cache = timeGate;
    }
}
