// Stand-in: Jetpack Compose foundation's Orientation under the name the lazy grid code gives it
// (app.splash2). Compose is not served.
package app.splash2;

public enum Orientation {
    Vertical,
    Horizontal
}
