/*
 * Mutable int counter that starts at zero and has no synchronization.
 */
package app.util5;

public final class Counter {
    public int count = 0;
}
