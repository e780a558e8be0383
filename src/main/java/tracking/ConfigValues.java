/*
 * Holds three values set once at construction: a boxed weight and two flags, active and visible.
 */
package tracking;

public final class ConfigValues {
    public final boolean active;
    public final Float weight;

    /**
     * The parameter order is weight, active, visible. weight is a boxed Float and can be null,
     * since it is not checked.
     */
    public ConfigValues(Float weight, boolean active, boolean visible) {
        this.active = active;
        this.weight = weight;
        this.visible = visible;
    }
    public final boolean visible;
}
