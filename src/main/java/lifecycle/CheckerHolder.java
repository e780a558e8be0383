/*
 * Holds one shared UntrackedChecker, created when this class first loads.
 */
package lifecycle;

public abstract class CheckerHolder {
    public static final UntrackedChecker defaultChecker = new UntrackedChecker();
}
