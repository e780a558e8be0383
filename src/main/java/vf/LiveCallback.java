/*
 * Declares an empty interface with no methods to implement.
 */
package vf;

public interface LiveCallback {}
