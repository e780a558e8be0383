/*
 * Declares a single boolean test over an int and a string.
 */
package app.monitor;

public interface Checker {
    boolean check(int obj, String params);
}
