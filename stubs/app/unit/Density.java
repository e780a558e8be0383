// Stand-in: Jetpack Compose's Density under the name the lazy grid code gives it (app.unit): the
// screen density a measure pass converts dp with. Compose is not served.
package app.unit;

public interface Density {
    float getDensity();
}
