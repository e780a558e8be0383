/*
 * Mutable record pairing a fixed config with public counters, flags and timestamps that callers
 * update directly, with no checks.
 */
package app.monitor5;

import app.monitor5.i;

public final class ScanState {
    public final i config;
    public int count = 0;
    public long currentTime = 0L;
    public boolean foreground = false;
    public boolean dumped = false;
    public int maxCount = 0;
    public long startTime = 0L;
    public long lastTime = 0L;

    public ScanState(i config) {
        this.config = config;
    }
}
