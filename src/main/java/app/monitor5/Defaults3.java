/*
 * Exposes one shared static DispatchHolder constant, built once at class load.
 */
package app.monitor5;

import ads.bridge.DispatchHolder;

public abstract class Defaults3 {
    public static final DispatchHolder DEFAULT_FLAG = new DispatchHolder(28);
}
