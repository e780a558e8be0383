// Stand-in: Jetpack Compose foundation's Arrangement.Horizontal (how a lazy grid spaces its columns) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package app.interaction;

public interface Interactions {
}
