/*
 * Abstract base holding one public, mutable enabled flag.
 */
package app.monitor;

public abstract class BaseSwitch {
    public boolean enabled;
}
