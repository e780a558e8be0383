/*
 * Mutable pair of enabled and hidden flags, both false until set.
 */
package config;

public final class ToggleFlags {
    public boolean enabled;
    public boolean hidden;
}
