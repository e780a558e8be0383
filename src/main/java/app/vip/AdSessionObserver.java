/*
 * Declares no methods, so any class can implement it without adding code.
 */
package app.vip;

public interface AdSessionObserver {
}
