package monitors;

import app.monitor4.MonitorHub;

/** Holds the shared MonitorHub that the upload code reaches its stream helpers through. */
public final class Monitors {
    public static final MonitorHub hub = new MonitorHub(13);

    private Monitors() {
    }
}
