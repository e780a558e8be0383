/*
 * Shares one Counter, created at class initialisation with value zero.
 */
package app.config3;

abstract public class Defaults {

    public static final Counter defaults;

    static {
        Counter counter = new Counter();
        counter.value = 0;
        defaults = counter;
    }
}
