/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.booster5;

public abstract class AccelStatusMapping {}
