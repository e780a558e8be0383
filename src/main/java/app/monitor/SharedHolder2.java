/*
 * Exposes one NativeLibLoader, created when this class initializes.
 */
package app.monitor;

public abstract class SharedHolder2 {
    public static final NativeLibLoader instance = new NativeLibLoader();
}
