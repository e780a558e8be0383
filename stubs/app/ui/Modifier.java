// Stand-in: Jetpack Compose foundation's OverscrollEffect (a lazy grid's overscroll) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package app.ui;

public interface Modifier {
}
