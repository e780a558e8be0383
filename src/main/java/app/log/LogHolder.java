package app.log;

import app.push.MultiAdapter;

/**
 * The shared log adapter of the network detection code. It starts with no logger (kind 15), so its
 * logs are dropped until a tagged logger is set as its target.
 */
public final class LogHolder {
    public static final MultiAdapter app = new MultiAdapter(15);

    private LogHolder() {
    }
}
