// Stand-in: Jetpack Compose's LayoutDirection under the name the lazy grid code gives it (app.unit).
// Compose is not served.
package app.unit;

public enum LayoutDirection {
    Ltr,
    Rtl
}
