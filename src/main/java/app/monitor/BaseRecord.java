package app.monitor;

/**
 * Base of the monitor's records (CloneableBase adds Cloneable to it).
 */
public abstract class BaseRecord {
}
