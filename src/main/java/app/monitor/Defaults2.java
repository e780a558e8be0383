/*
 * Exposes one shared default Pair2, constructed from the value 23.
 */
package app.monitor;

public abstract class Defaults2 {
    public static final Pair2 DEFAULT = new Pair2(23);
}
