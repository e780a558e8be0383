/*
 * Implements Listener while declaring no members of its own.
 */
package app.view.helper;

public final class EmptyListener implements Listener {
}
