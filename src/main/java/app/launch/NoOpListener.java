/*
 * The single shared NoOpMarker instance; ClickAction passes it to its callback when kind is 0.
 */
package app.launch;

public final class NoOpListener implements NoOpMarker {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
