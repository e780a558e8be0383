/*
 * Switches a SwitchState off (mode 0) or on (any other mode). Each run acts only when the flag
 * differs from the target. It then sets the flag, sets the Ticker's active flag if that also
 * differs, and removes any posted tickTask from the monitor handler. When switching off, tickTask
 * is posted again after 3000 ms.
 */
package app.metric;

import androidx.activity.l_2;

import app.monitor2.MonitorExecutors;

public final class ToggleTask implements Runnable {
    public final int mode;
    public final SwitchState state;

    public ToggleTask(SwitchState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // An already disabled state means nothing to do, so repeated off-toggles change
                // nothing.
                if (this.state.enabled) {
                    this.state.enabled = false;
                    Ticker ticker = this.state.controller;
                    if (ticker.active) {
                        ticker.active = false;
                        l_2 tickTask = ticker.tickTask;
                        // Removing first keeps at most one pending tickTask from this path, since
                        // it is posted again right after.
                        MonitorExecutors.handlerThread.getHandler().removeCallbacks(tickTask);
                        if (!ticker.active) {
                            MonitorExecutors.postDelayed2(3000L, ticker.tickTask);
                        }
                    }
                    return;
                }
                return;
            default:
                if (!this.state.enabled) {
                    this.state.enabled = true;
                    Ticker ticker = this.state.controller;
                    if (!ticker.active) {
                        ticker.active = true;
                        l_2 tickTask = ticker.tickTask;
                        MonitorExecutors.handlerThread.getHandler().removeCallbacks(tickTask);
                        if (!ticker.active) {
                            MonitorExecutors.postDelayed2(3000L, ticker.tickTask);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
