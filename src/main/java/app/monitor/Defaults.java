/*
 * Holds one shared static constant, created once when the class loads.
 */
package app.monitor;

public abstract class Defaults {
    public static final androidx.compose.runtime.s1_2 DEFAULT_POLICY = new androidx.compose.runtime.s1_2(1);
}
