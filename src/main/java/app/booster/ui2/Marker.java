/*
 * Empty marker interface with no methods to implement.
 */
package app.booster.ui2;

public interface Marker { }
