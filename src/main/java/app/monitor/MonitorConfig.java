/*
 * Holds sampling, threshold, limit, enabled and message settings, which default to 0.1, 200, 52,
 * true and "msg".
 */
package app.monitor;

public final class MonitorConfig {

    public float sampleRate;
    public boolean enabled;
    public long limit;
    public String message;
    public long threshold;

    public final void copyFrom(MonitorConfig other) {
        // A null source leaves every field as it was.
        if (other == null) {
            return;
        }
        sampleRate = other.sampleRate;
        threshold = other.threshold;
        limit = other.limit;
        enabled = other.enabled;
        message = other.message;
    }

    @Override
    public final String toString() {
        StringBuilder bld = new StringBuilder("[");
        bld.append(sampleRate).append(",");
        bld.append(threshold).append(",");
        bld.append(limit).append(",");
        // The fourth entry is always the literal 3000, not a field.
        bld.append(3000).append(",");
        bld.append(enabled).append(",");
        bld.append(message).append("]");
        return bld.toString();
    }

    public MonitorConfig() {
        sampleRate = 0.1f;
        threshold = 200L;
        limit = 52L;
        enabled = true;
        message = "msg";
    }
}
