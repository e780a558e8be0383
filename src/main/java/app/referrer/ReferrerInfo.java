/*
 * Immutable record of a name, timestamp and enabled flag; its constructor takes name first, then
 * timestamp.
 */
package app.referrer;

public final class ReferrerInfo {
    public final long timestamp;
    public final String name;
    public final boolean enabled;

    public ReferrerInfo(String name, long timestamp, boolean enabled) {
        this.name = name;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
