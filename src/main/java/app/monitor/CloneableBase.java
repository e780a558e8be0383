/*
 * Abstract record type that adds the Cloneable marker on top of BaseRecord.
 */
package app.monitor;

public abstract class CloneableBase extends BaseRecord implements Cloneable {}
