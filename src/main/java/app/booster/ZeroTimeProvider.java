/*
 * TimeProvider whose current time is always zero, whatever the real clock says.
 */
package app.booster;

import timing.TimeProvider;

public final class ZeroTimeProvider implements TimeProvider {
    @Override
    public final long currentTime() {
        return 0L;
    }
}
