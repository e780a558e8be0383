// Stand-in: Jetpack Compose foundation's Arrangement.Vertical (how a lazy grid spaces its lines) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package app.interaction;

public interface LayoutCoordinates {
}
