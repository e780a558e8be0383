/*
 * Holds one shared TrackedChecker, created when this class first loads.
 */
package lifecycle;

public abstract class FilterHolder {
    public static final TrackedChecker defaultFilter = new TrackedChecker();
}
