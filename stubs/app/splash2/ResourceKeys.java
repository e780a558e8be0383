// Stand-in: Jetpack Compose foundation's FlingBehavior (how a lazy grid settles after a fling) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package app.splash2;

public interface ResourceKeys {
}
