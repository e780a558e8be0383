/*
 * Exposes one ForegroundTimeMonitor, built when the class initialises and shared through a static
 * field.
 */
package app.monitor5;

public abstract class Defaults2 {
    public static final ForegroundTimeMonitor shared = new ForegroundTimeMonitor();
}
