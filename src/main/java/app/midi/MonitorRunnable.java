/*
 * Runnable that hands its stored monitor to one of two static methods of a_2 when run: a when n is
 * 0, and b for any other n.
 */
package app.midi;

public final class MonitorRunnable implements Runnable {
    public final int n;
    public final com.mbridge.msdk.config.component.midi.monitor.a_2 monitor;

    public MonitorRunnable(com.mbridge.msdk.config.component.midi.monitor.a_2 monitor, int i) {
        this.n = i;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 0:
                com.mbridge.msdk.config.component.midi.monitor.a_2.a(this.monitor);
                break;
            default:
                com.mbridge.msdk.config.component.midi.monitor.a_2.b(this.monitor);
                break;
        }
    }
}
