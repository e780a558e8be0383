/*
 * Holds no state and does nothing beyond its empty public constructor.
 */
package app.tasks;

public final class Companion {
    public Companion() {
    }
}
