/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.monitor;

public abstract class BaseComponent {}
