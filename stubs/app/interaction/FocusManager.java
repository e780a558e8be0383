// Stand-in: Jetpack Compose foundation's PaddingValues (a lazy grid's content padding) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package app.interaction;

public interface FocusManager {
}
