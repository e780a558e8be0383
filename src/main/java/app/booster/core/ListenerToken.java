/*
 * Immutable holder for a single integer action code set at construction.
 */
package app.booster.core;

public final class ListenerToken {
    public final int action;

    public ListenerToken(int i) {
        this.action = i;
    }
}
